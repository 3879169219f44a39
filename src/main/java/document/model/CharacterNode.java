package document.model;

/**
 * A leaf/node that represents a single glyph of text.
 *  
 */
public class  CharacterNode extends ContainerNode
{
	public CharacterNode(Document2 document, char c, ChartProperties properties)
	{
		super(document, properties);
		// Always exactly one character, built from the char passed in.
		text = Character.toString(c);
	}

	
	@Override
	public final String getText()
	{
		return text;
	}
	
	
	/**
	 * The character represented by this leaf.
	 */
	public final String text;
		

	@Override
	public boolean acceptVisitor(DocumentVisitor visitor)
	{
		// Visitors see this node through visitFont.
		return ContentItem.checkVisitorAction(visitor.visitFont(this));
	}

	@Override
	public int getNodeKind() { return 26;}
}
