// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorUtil {
    public static char[] digits;

    public static <T> T parse(Object a0) {
        return null;
    }

    public static Object toBackgroundColor(Shading a0) {
        return null;
    }
}
