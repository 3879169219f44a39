package document.model;

/**
 A node with the character <code>\u0014</code>.
 */
public class GroupNode extends BaseNode4
{
    public final OleMimeTypeResolver payload;

    public GroupNode(Document2 wordMaster, ChartProperties chunk, int index)
    {
        super(wordMaster, '\u0014', chunk, index);
        // This constructor leaves payload null; only the four-argument constructor sets it.
        this.payload = null;
    }

    @Override
    public int getNodeType()
    {
        return 23;
    }

    @Override
    public boolean acceptVisitor(DocumentVisitor visitor)
    {
        return ContentItem.checkVisitorAction(visitor.visitTabStop(this));
    }

    public GroupNode(Document2 wordMaster, ChartProperties chunk, int index, OleMimeTypeResolver payload)
    {
        super(wordMaster, '\u0014', chunk, index);
        this.payload = payload;
    }
}
