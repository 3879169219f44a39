// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface NodeListener {
    document.model.NodeListener.DataBindingValue dataBinding = null;

    public static class DataBindingValue {
        public boolean isEmpty() {
            return false;
        }

        public Object storeItemChecksum;

        public String xpath;
    }

    default int getMarkupLevel() {
        return 0;
    }

    default <T> T getMaxBounds() {
        return null;
    }

    default <T> T getMinBounds() {
        return null;
    }

    default MoveRange getStartAttributes() {
        return null;
    }

    default Format getStyleFamily() {
        return null;
    }

    default MoveRange getTableAttributes() {
        return null;
    }

    default Format getTextStyle() {
        return null;
    }

    DocNode next = null;

    document.model.NodeListener.RunPropertiesValue runProperties = null;

    public static class RunPropertiesValue {
        public void setProperty(int a0, Object a1) {
        }
    }
}
