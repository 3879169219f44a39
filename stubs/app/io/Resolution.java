// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Resolution {
    public Bounds2 adjust(int a0, Bounds2 a1) {
        return null;
    }

    public Object dpi;

    public Resolution(int a0) {
    }

    public Object scaled(float a0, int a1) {
        return null;
    }
}
