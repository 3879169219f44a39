// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineElement {
    public LineElement(int a0, int a1, LineContext a2, Object a3) {
    }

    public app.io.Path2 layout(LineLayout a0, boolean a1) {
        return null;
    }
}
