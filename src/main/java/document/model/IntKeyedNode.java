package document.model;

/**
 * Base for nodes whose type code is fixed at construction.
 */
public abstract class IntKeyedNode extends Node3 {

	/**
	 * The integer key representing the type of this node.
	 */
	public final int typeCode;

	/**
	 * Constructs a node with the specified integer type key.
	 *
	 * @param nodeType The integer identifier for this node type.
	 */
	public IntKeyedNode(int nodeType) {
		typeCode = nodeType;
	}

	@Override
	public int getTypeCode() {
		return typeCode;
	}
}
