// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Geometry3 {
    public static int getY(Object a0) {
        return 0;
    }

    public static long pack(float a0, float a1) {
        return 0;
    }
}
