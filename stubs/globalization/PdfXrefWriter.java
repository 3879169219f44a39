// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfXrefWriter {
    public boolean accepts(int a0) {
        return false;
    }

    public Object create(Object a0) {
        return null;
    }

    public boolean matches(Object a0, Object a1) {
        return false;
    }

    public boolean matchesElement(document.model.TreeNode a0) {
        return false;
    }

    public void reset() {
    }

    public void writeBody(app.io.PdfContentWriter a0) {
    }
}
