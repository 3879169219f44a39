/*
 * Parent node that carries a fixed integer value and accepts any child. Both visit hooks return 0,
 * and accepting a visitor returns what allChildrenMatch gives.
 */
package document.model;

public final class FixedResultNode extends ParentNode {

    /**
     * Set once in the constructor from result.
     */
    public final int value;
    
    public FixedResultNode(Document document, int result) {
        super(document);
        value = result;
    }

    @Override
    public final int getNodeType() {
        return 37;
    }

    @Override
    public final boolean canContain(ContentItem child) {
        return true;
    }
    
    @Override
    public final int getVisitValue(DocumentVisitor visitor) {
        return 0;
    }
    
    @Override
    public final boolean acceptVisitor(DocumentVisitor visitor) {
        return allChildrenMatch(visitor);
    }
    
    @Override
    public final int getVisitAction(DocumentVisitor visitor) {
        return 0;
    }
}
