// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ColorUtil {
    public static Object fromRgb(int a0) {
        return null;
    }
}
