// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public interface PathRenderer {
    default void addGlyph(byte[] a0) {
    }

    void close();

    default void finish() {
    }

    Object first = null;

    String getAttributeLocalName(int a0);

    String getAttributeNameAt(int a0);

    String getAttributeNamespaceAt(int a0);

    String getAttributePrefix(int a0);

    String getAttributeType(int a0);

    String getAttributeValue(int a0);

    int getColumnNumber();

    int getDepth();

    int getEventType();

    String getLocalName();

    Object getLocation();

    String getNamespacePrefix();

    String getNamespaceURI();

    String getPrefix();

    String getText();

    String getVersion();

    boolean hasNext();

    public static class Header {
        public short flags;

        public int getId() {
            return 0;
        }

        public int getType() {
            return 0;
        }

        public boolean hasFlag(int a0) {
            return false;
        }

        public int instance;

        public int length;

        public int numTables;

        public int options;

        public int version;
    }

    Object header = null;

    boolean isWhitespace();

    document.model.LayoutGraph.Items items = null;

    int next();

    void onResult(boolean a0, String a1, Object a2);

    default Object popState(int a0, int a1) {
        return null;
    }

    default Object pushContainer(int a0, app.io.Matrix2 a1) {
        return null;
    }

    default void readHeader() {
    }

    void renderPath(PathData a0);

    String resolveText(String a0);

    Object second = null;

    Object stream = null;
}
