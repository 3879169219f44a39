// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class e6 {
    public static Object[] f(double a0) {
        return null;
    }
}
