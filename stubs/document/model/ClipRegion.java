// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ClipRegion {
    public app.io.Bounds bounds;

    public ClipRegion(app.io.Bounds a0) {
    }

    public ClipRegion(int a0, int a1, int a2, int a3) {
    }

    public boolean exclusive;

    public ClipRegion expand(int a0, int a1, int a2, int a3) {
        return null;
    }

    public boolean intersects(app.io.Bounds a0) {
        return false;
    }
}
