// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Ph {
    public static boolean e(float a0, float a1) {
        return false;
    }
}
