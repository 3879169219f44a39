/*
 * Element of kind 18 that accepts what its base class accepts, plus type-35 nodes whose rules
 * report kind 16.
 */
package document.model;

public final class NestedFieldRun extends MathElement {
    @Override
    public final boolean acceptsChild(ContentItem node) {
        // The cast runs only after the type-35 test passes, because && stops early.
        return super.acceptsChild(node) || node.getNodeType() == 35 && ((TreeElement) node).rules.getKind() == 16;
    }

    @Override
    public final int getKind() {
        return 18;
    }
}
