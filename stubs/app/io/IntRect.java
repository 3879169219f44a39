// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntRect {
    public IntRect() {
    }

    public IntRect(int a0, int a1, int a2, int a3) {
    }

    public boolean intersects(Bounds a0) {
        return false;
    }
}
