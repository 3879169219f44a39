// Stand-in for a missing part of the document engine: only what its callers use.
package app.xml;

public class XmlReader {
    public void advance() {
    }

    public document.model.Visitor.Current current;

    public boolean findNextMatch(int a0, String a1) {
        return false;
    }

    public boolean isAt(int a0, String a1) {
        return false;
    }

    public void moveToElement() {
    }

    public boolean nextAttributeToken(boolean a0) {
        return false;
    }

    public boolean nextElement(int a0, String a1) {
        return false;
    }

    public boolean nextElement(boolean a0) {
        return false;
    }

    public app.io.AttributeToken owner;

    public void resetCursor() {
    }

    public void skipElement() {
    }

    public void skipToElementEnd() {
    }

    public Object token;
}
