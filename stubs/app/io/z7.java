// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class z7 {
    public boolean d(float a0, float a1) {
        return false;
    }

    public void F(long[] a0, int a1) {
    }
}
