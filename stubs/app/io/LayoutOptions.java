// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LayoutOptions extends document.model.ExportOptions {
    public Bounds2 computeBounds(LayoutRecord a0) {
        return null;
    }

    public Bounds2 layoutOf(Declaration a0) {
        return null;
    }

    public LayoutOptions(boolean a0, boolean a1) {
    }

    public Bounds2 measure(Object a0) {
        return null;
    }
}
