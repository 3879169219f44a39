// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface TextBlock {
    default int findBoundaryChild(boolean a0) {
        return 0;
    }

    document.model.ElementNode2.AnchorIndex getAnchorIndex(boolean a0);

    default int getBottom(boolean a0) {
        return 0;
    }

    default int getPadding(boolean a0) {
        return 0;
    }

    document.model.TextBlock.SettingsValue getSettings();

    default int getTop(boolean a0) {
        return 0;
    }

    int height = 0;

    app.io.Bounds2 insets = null;

    default boolean isOddPage() {
        return false;
    }

    Object owner = null;

    Object parent = null;

    public static class SettingsValue {
        public boolean isLegacyLayout() {
            return false;
        }
    }

    int width = 0;

    default ItemList getFloaterList(boolean a0) {
        return null;
    }

    default ItemList getInlineFloaterList(boolean a0) {
        return null;
    }
}
