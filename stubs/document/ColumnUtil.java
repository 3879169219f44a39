// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ColumnUtil {
    public static char[] DIGITS;

    public static String formatColor(app.io.ByteState a0, boolean a1) {
        return null;
    }

    public static String formatShading(Shading a0) {
        return null;
    }

    public static String toggleValue(FontWeight a0, PropertySource a1, int a2, String a3, Object a4) {
        return null;
    }
}
