// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Units {
    public static int CODES;

    public static byte[] convert(double a0) {
        return null;
    }

    public static app.io.StreamState create(double a0) {
        return null;
    }

    public static int PATTERN;

    public static Object patternPercent(double a0) {
        return null;
    }

    public static <T> T percent(double a0) {
        return null;
    }

    public static ColorModifier points(double a0) {
        return null;
    }

    public static int[] presets;

    public static double scale(double a0) {
        return 0;
    }

    public static int[] unitTable;

    public static Object CONTEXTS;
}
