// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Ve {
    public static double L1(double a0) {
        return 0;
    }

    public static double R1(double a0) {
        return 0;
    }

    public static int T1(double a0) {
        return 0;
    }

    public static Integer U1(double a0) {
        return null;
    }
}
