// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class QuadPoints {
    public void applyRatio(float a0) {
    }

    public long center;

    public app.io.Bounds2 getBounds() {
        return null;
    }

    public long p1;

    public long p2;

    public long p3;

    public long p4;

    public QuadPoints(long a0, long a1, long a2, long a3) {
    }
}
