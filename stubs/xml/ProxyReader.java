// Stand-in for a missing part of the document engine: only what its callers use.
package xml;

public class ProxyReader {
    public String findAttribute(String a0, String a1) {
        return null;
    }

    public boolean findNextMatch(int a0, String a1) {
        return false;
    }

    public boolean nextElement(boolean a0) {
        return false;
    }

    public app.io.AttributeToken owner;

    public void skipToElementEnd() {
    }
}
