// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Hl {
    public double c(int a0, int a1, byte[] a2) {
        return 0;
    }

    public static Hl d(int a0) {
        return null;
    }

    public <T> T n(byte[] a0) {
        return null;
    }
}
