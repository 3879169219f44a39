/*
 * Decides whether a content item is protected. It checks whether the node style is read-only or
 * locked, then a ShapeNode2's format lock or locked content, then an SdtElement's boundary styles.
 * isRepeatable reports false.
 */
package document.model;

public final class ProtectionCheck
extends LayoutUtils {
    @Override
    public final boolean isRepeatable() {
        return false;
    }

    @Override
    public final boolean isProtected(ContentItem contentItem) {
        NodeStyle nodeStyle = LayoutEngine.getNodeStyle(contentItem);
        boolean bl = nodeStyle != null && (nodeStyle.isReadOnly() || nodeStyle.isLocked());
        if (!bl && contentItem instanceof ShapeNode2) {
            ShapeNode2 shape = (ShapeNode2)contentItem;
            boolean locked = shape.hasLockedContent();
            // both checks always run
            bl = shape.format.isLocked() | locked;
        }
        if (!bl && contentItem instanceof SdtElement) {
            SdtElement sdtElement = (SdtElement)contentItem;
            // For an SdtElement, the result is returned directly: true if either boundary style is
            // read-only or the end style is locked.
            boolean readOnly = sdtElement.startStyle.isReadOnly() || sdtElement.endStyle.isReadOnly();
            return sdtElement.endStyle.isLocked() | readOnly;
        }
        return bl;
    }
}
