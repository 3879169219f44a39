// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class GeometricMapping {
    public static boolean isPictureFill(Object a0) {
        return false;
    }

    public static boolean isZero(Object a0) {
        return false;
    }
}
