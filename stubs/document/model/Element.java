// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Element extends LinkedNode2 {
    public void apply(DocumentConverter a0) {
    }

    public void close() {
    }

    public Object findChildOfType(byte a0) {
        return null;
    }

    public Element findNext(byte a0, byte a1) {
        return null;
    }

    public String getAttribute(Object a0) {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public String getTagName() {
        return null;
    }

    public byte getType() {
        return 0;
    }

    public boolean isRoot() {
        return false;
    }

    public Object open;

    public Element parent;

    public String text;

    public Object textContent;

    public Object visible;
}
