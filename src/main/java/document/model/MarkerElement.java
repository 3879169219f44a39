/*
 * Node of type code 29 whose child check widens its base rule; a type-35 item must be a
 * TreeElement for the cast to succeed.
 */
package document.model;

public final class MarkerElement extends BaseNode {

    @Override
    public final int typeCode() { return 29; }

    @Override
    public final boolean acceptsChild(ContentItem item) {
        if (super.acceptsChild(item))
            return true;
        // Also accept type-35 items whose element code is 25
        if (item.getNodeType() == 35)
        {
            TreeElement element = (TreeElement)item;
            if (element.rules.typeCode() == 25)
                return true;
        }
        return false;
    }
}
