// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Region extends LayoutBounds {
    public Region expand(int a0, int a1, Object a2) {
        return null;
    }

    public <T> T inset(Object a0, int a1, Object a2, int a3) {
        return null;
    }

    public app.io.Quad rect;

    public Region(Object a0) {
    }

    public Region(int a0, int a1, int a2, int a3) {
    }
}
