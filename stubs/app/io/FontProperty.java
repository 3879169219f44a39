// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontProperty {
    public static boolean hasClip(Object a0) {
        return false;
    }

    public static boolean hasTransform(Object a0) {
        return false;
    }
}
