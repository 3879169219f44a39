package document.model;

/**
 * Match rule of kind 13; also matches elements of type 35 whose rule is of
 * kind 14.
 */
public final class SpanMatchRule extends BaseNode {

    @Override
    public final boolean matches(ContentItem item) {
        // Besides the base match, accepts element type 35 whose rules are kind 14, so both kinds
        // are matched by this rule.
        return super.matches(item) ||
               (item.getNodeType() == 35 && ((TreeElement) item).rules.getKind() == 14);
    }

    @Override
    public final int getKind() {
        return 13;
    }
}
