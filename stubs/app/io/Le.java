// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Le {
    public static boolean g0(Z.JB.B a0, double a1, double a2) {
        return false;
    }

    public static double k2(double a0) {
        return 0;
    }

    public static long w0(long a0, long a1, float a2) {
        return 0;
    }
}
