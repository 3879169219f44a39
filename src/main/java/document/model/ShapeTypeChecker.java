/*
 * Reports category 10 and matches only items of node type 35 whose rules report category 11 or 12.
 */
package document.model;

@SuppressWarnings("unchecked")
public final class ShapeTypeChecker extends BaseNode {

    @Override
    public final int getCategory() {
        return 10;
    }

    @Override
    public final boolean matches(ContentItem item) {

        if (item.getNodeType() == 35) {
            BaseNode rule = ((TreeElement) item).rules;
            if (rule.getCategory() == 12 || rule.getCategory() == 11) {
                return true;
            }
        }

        return false;
    }
}
