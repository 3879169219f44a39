/*
 * A leaf node of kind 0x25 that accepts every visitor, answers 1 to both visit queries and refuses
 * every child item.
 */
package document.model;

public final class DefaultChartRule extends ParentNode
{
	@Override
	public int getNodeType()
	{
		return 0x25;
	}

	@Override
	public int getVisitValue(DocumentVisitor d)
	{
		return 1;
	}

	@Override
	public int getVisitAction(DocumentVisitor d)
	{
		return 1;
	}

	@Override
	public boolean acceptVisitor(DocumentVisitor d)
	{
		return true;
	}

	@Override
	public boolean canContain(ContentItem a)
	{
		return false;
	}
}
