// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentConverter {
    public DocumentConverter(Object a0, Object a1) {
    }

    public Object cursor;

    public Document document;

    public DocumentConverter() {
    }

    public DocumentConverter(int a0) {
    }

    public DocumentConverter(Object a0, Object a1, Object a2) {
    }

    public static StyledTextBuffer buildImageTransform(app.io.Declaration a0) {
        return null;
    }

    public static byte[] extractIcoImage(int a0, app.io.StreamReader a1) {
        return null;
    }

    public void finishSymbol() {
    }

    public static class FromModelBlock {
        public Object target;
    }

    public static document.model.DocumentConverter.FromModelBlock fromModelBlock(FieldBlock a0) {
        return null;
    }

    public static void linkBoundary(DocumentConverter a0, GroupNode a1, boolean a2) {
    }

    public static DocumentConverter fromModelChecked(Object a0) {
        return null;
    }

    public byte[] getBytes() {
        return null;
    }

    public double getTextWidth() {
        return 0;
    }

    public boolean hasNext() {
        return false;
    }

    public Object hyperlinkState;

    public void insertAfter(Delimiter a0) {
    }

    public void insertBefore(Delimiter a0) {
    }

    public boolean moveBack() {
        return false;
    }

    public boolean moveForward() {
        return false;
    }

    public boolean moveTo(Object a0) {
        return false;
    }

    public Object nextNode() {
        return null;
    }

    public Output output;

    public void refresh() {
    }

    public void requireInList(Object a0) {
    }

    public void reset2() {
    }

    public void setContent(Object a0) {
    }

    public void setImageBytes(Object a0) {
    }

    public void setLevel(Object a0) {
    }

    public Object source;

    public Object target;

    public Object textRun;

    public void writeRun(app.document.ShapeNode a0, String a1, int a2) {
    }

    public BaseNode4 getCurrentNode() {
        return null;
    }
}
