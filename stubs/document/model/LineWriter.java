// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineWriter {
    public LineWriter(LineContext a0, java.util.Map a1) {
    }

    public app.io.Path2 layout(LineLayout a0, boolean a1) {
        return null;
    }
}
