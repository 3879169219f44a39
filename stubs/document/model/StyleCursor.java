// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleCursor {
    public Object current;

    public String getAttribute(String a0, String a1) {
        return null;
    }

    public boolean nextAttribute(boolean a0) {
        return false;
    }

    public boolean nextChild(int a0, String a1) {
        return false;
    }

    public void rewind() {
    }

    public boolean skip() {
        return false;
    }
}
