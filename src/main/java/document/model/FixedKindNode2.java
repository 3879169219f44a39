package document.model;

/**
 * Node whose kind is derived from an attribute kind.
 */
public final class FixedKindNode2 extends TypedNode {
	/**
	 * @param document
	 *            Owning document.
	 * @param attributeKind
	 *            Attribute kind from which node kind will be created.
	 */
	public FixedKindNode2(Document2 document, int attributeKind) {
		// The node kind is derived once from the attribute kind and cannot change through this
		// class.
		super(document, CharUtils.toKind(attributeKind));
	}

	public boolean isFixedKind() {
		// True for kinds whose category is 0, 1 or 4.
		return CharUtils.kindCategory(this.kind) == 1
				|| CharUtils.kindCategory(this.kind) == 4 || CharUtils.kindCategory(this.kind) == 0;
	}

	/**
	 * Sets collapsed. Collapsing removes all children; expanding adds an empty shape node when there is none.
	 * 
	 * @param status
	 *            A status for collapsed.
	 */
	public void setCollapsed(final boolean status) {
		if (status) {
			this.removeAllChildren();
		}
		else {
			if (!this.hasLastChild()) {
				this.appendChild(new ShapeNode2(getDocument()));
			}
		}
	}

	/**
	 * Returns true when there is no last child, which is the state collapsing leaves.
	 */
	public boolean isExpanded() {
		return !this.hasLastChild();
	}

	/** {@inheritDoc} */
	@Override
	public int getNodeType() {
		return 4;
	}

	/** {@inheritDoc} */
	@Override
	public int acceptFirstPass(final DocumentVisitor visitor) {
		visitor.visitField(this);
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public int acceptSecondPass(final DocumentVisitor visitor) {
		return visitor.visitFieldEnd2(this);
	}
}
