// Stand-in for a missing part of the document engine: only what its callers use.
package app.xml;

public class XmlReader extends document.model.StyleReader {
    public void advance() {
    }

    public Object cache;

    public String findAttribute(String a0, String a1) {
        return null;
    }

    public boolean findNextMatch(int a0, String a1) {
        return false;
    }

    public String getAttribute(String a0, String a1) {
        return null;
    }

    public int getIntValue() {
        return 0;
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

    public void close() {
    }

    public boolean nextElement(boolean a0) {
        return false;
    }

    public app.io.AttributeToken owner;

    public int readIntValue() {
        return 0;
    }

    public boolean readToNextChild(int a0, String a1) {
        return false;
    }

    public void resetCursor() {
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

    public Object token;
}
