// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Util {
    public static Object glyphName(int a0) {
        return null;
    }

    public static int sign(float a0) {
        return 0;
    }

    public static CodeMapping[] toMappingArray(Object a0) {
        return null;
    }
}
