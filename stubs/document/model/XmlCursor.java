// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlCursor implements document.model.RecordHandler.CursorValue {
    public String attribute(String a0, String a1) {
        return null;
    }

    public void beginAttributes() {
    }

    public boolean booleanValue() {
        return false;
    }

    public app.io.AttributeToken current;

    public String findAttribute(String a0, String a1) {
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

    public boolean nextAttribute(boolean a0) {
        return false;
    }

    public boolean nextAttributeToken(boolean a0) {
        return false;
    }

    public boolean nextChild(int a0, String a1) {
        return false;
    }

    public boolean nextElement(boolean a0) {
        return false;
    }

    public boolean nextElement(int a0, String a1) {
        return false;
    }

    public app.io.AttributeToken owner;

    public Object readValue() {
        return null;
    }

    public boolean skip() {
        return false;
    }

    public void skipElement() {
    }

    public void skipToElementEnd() {
    }

    public void skipWhitespace() {
    }

    public XmlCursor(app.io.StreamReader a0) {
    }
}
