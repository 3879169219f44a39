// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeCursor extends ElementCursor {
    public ContentItem currentNode;

    public boolean attributeAsBoolean() {
        return false;
    }

    public boolean booleanValue() {
        return false;
    }

    public app.io.AttributeToken current;

    public String findAttribute(String a0, Object a1) {
        return null;
    }

    public boolean findNextMatch(int a0, String a1) {
        return false;
    }

    public int getIntValue() {
        return 0;
    }

    public int intValue() {
        return 0;
    }

    public boolean isTrueValue() {
        return false;
    }

    public boolean nextAttribute(boolean a0) {
        return false;
    }

    public boolean nextChild(int a0, String a1) {
        return false;
    }

    public boolean nextElement(boolean a0) {
        return false;
    }

    public app.io.AttributeToken owner;

    public static double parseWithRadix(String a0, int a1, Object a2) {
        return 0;
    }

    public boolean readBoolean() {
        return false;
    }

    public int readStringSet(Object a0) {
        return 0;
    }

    public boolean skip() {
        return false;
    }

    public Object skipCurrent() {
        return null;
    }

    public void skipToElementEnd() {
    }

    public char readChar(ChartProperties a0) {
        return 0;
    }
}
