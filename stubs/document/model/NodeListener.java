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

    int getMarkupLevel();

    <T> T getMaxBounds();

    <T> T getMinBounds();

    int getNodeKind();

    MoveRange getStartAttributes();

    Format getStyleFamily();

    MoveRange getTableAttributes();

    Format getTextStyle();

    DocNode next = null;

    document.model.NodeListener.RunPropertiesValue runProperties = null;

    public static class RunPropertiesValue {
        public void setProperty(int a0, Object a1) {
        }
    }
}
