// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class rf {
    public static boolean J(document.PrintTask a0, document.PrintTask a1) {
        return false;
    }

    public static long e(float a0, float a1) {
        return 0;
    }

    public static Zl h(String a0, String a1) {
        return null;
    }

    public static String p(String a0, String a1) {
        return null;
    }

    public static String r(java.util.HashMap a0, String a1, Z.wi a2) {
        return null;
    }

    public static float s(long a0) {
        return 0;
    }

    public static <T> T u(double a0, double a1, double a2, boolean a3, String a4) {
        return null;
    }
}
