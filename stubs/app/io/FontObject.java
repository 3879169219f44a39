// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontObject {
    public boolean accepts(int a0) {
        return false;
    }

    public Object create(Object a0) {
        return null;
    }

    public FontObject(Object a0, FontFile a1, int a2, int a3) {
    }

    public boolean matches(Object a0, Object a1) {
        return false;
    }

    public boolean matchesElement(document.model.TreeNode a0) {
        return false;
    }

    public void reset() {
    }

    public void writeBody(PdfContentWriter a0) {
    }
}
