/*
 * Node with type code 27 that accepts what its base class accepts, plus any type-35 tree element
 * whose rules report kind code 24.
 */
package document.model;

public final class LabelNode extends BaseNode {
    @Override
    public final int getTypeCode() {
        return 27;
    }

    @Override
    public final boolean matchesChild(ContentItem node) {
        return super.matchesChild(node) || node.getNodeType() == 35 && ((TreeElement)node).rules.getKindCode() == 24;
    }
}
