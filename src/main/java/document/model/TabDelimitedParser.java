/*
 * A character node for the tab character that carries a minimum length, a maximum length and a
 * field index, starting at 0, 3 and 0. Visitors reach it through visitListItem, and
 * checkVisitorAction turns the visitor's reply into the boolean result.
 */
package document.model;

public final class TabDelimitedParser extends CharacterNode
{
    public int minimumLength;
    public int maximumLength;
    public int fieldIndex;
    
    @Override
    public final boolean acceptVisitor(final DocumentVisitor visitor) {
        return ContentItem.checkVisitorAction(visitor.visitListItem(this));
    }
    
    public TabDelimitedParser(final Document2 parent, final ChartProperties font) {
        super(parent, '\t', font);
        this.minimumLength = 0;
        this.maximumLength = 3;
        this.fieldIndex = 0;
    }
}
