/*
 * Runs the ExecutionEngine with the stored nodes at a field's cursor, using options chosen by the
 * field type. When the cursor sits in a type 8 parent other than the block's own node, the
 * parent's children are moved into a clone for the run and then moved back.
 */
package document.model;

// Subclass of: BaseAction (at document.model.BaseAction)
public final class ModelEditAction extends BaseAction
{
	public Box nodes;

	//---------------------------------------------------------------------------
	@Override
	public final void applyEdit()
	{
		Box box = nodes;
		// Nothing is applied when the node box is missing, invalid or empty.
		if (box == null || box.isInvalid() || box.isEmpty())
		{
			return;
		}
		FormulaField field = (FormulaField) target;
		
		final boolean isSeven = field.getType() == 7;
		final int j = field.getType();
		// For a field of type 35 the options become (box, false, true), and for type 7 they become
		// (box, true, false).
		boolean substituteAnchor = j == 35 || j == 95;
		ExecutionOptions options = new ExecutionOptions(box, !substituteAnchor, !isSeven);
		
		// If the field's node is a nested group, move its content into a clone while the engine runs;
		// the content is moved back afterwards.
		ContainerNode old = null;
		if (((FieldBlock) field.run.source).getNode() != ((FlagNode) field.run.cursor).getParentNode()
			&& ((FlagNode) field.run.cursor).getParentNode().getNodeType() == 8)
		{
			old = (ContainerNode) ((FlagNode) field.run.cursor).getParentNode();
			ContainerNode temp = (ContainerNode) old.cloneNode(false);
			// The clone is created with false, so the moved children are its only content and the
			// original is left empty during the run.
			temp.moveRange(old.firstChild, null, null);
			old.getParentNode().insertChild(temp, old, false);
		}
		ExecutionEngine.run(this.nodes, (FlagNode) field.run.cursor, options, null, TokenKind.fourKind, 23);
		if (old != null)
		{
			ContainerNode temp = (ContainerNode) ((FlagNode) field.run.cursor).getParentNode();
			old.moveRange(temp.firstChild, null, null);
			// The original adopts the clone's properties and attributes, so changes the run made
			// to them are kept.
			old.properties = temp.properties;
			old.attributes = temp.attributes;
			temp.detach();
		}
	}
	
	
	//---------------------------------------------------------------------------
	public ModelEditAction(Object target, boolean insert)
	{
		super(target, insert);
	}

}
