// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Numbers {
    public static <T> T lookup(Object a0, int a1, int a2) {
        return null;
    }

    public static int roundTwips(double a0) {
        return 0;
    }
}
