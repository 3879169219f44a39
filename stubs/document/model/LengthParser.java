// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LengthParser {
    public static void applyLength(String a0, ElementState a1, ChartProperties a2, int a3) {
    }

    public static int parse(String a0) {
        return 0;
    }

    public static int parseLength(Object a0) {
        return 0;
    }

    public static int parseLengthInt(String a0) {
        return 0;
    }

    public static double parseLengthValue(String a0) {
        return 0;
    }

    public static Object parseMeasure(Object a0) {
        return null;
    }

    public static Object parseSpacing(String a0) {
        return null;
    }

    public static int parseValue(String a0) {
        return 0;
    }

    public static float resolve(Object a0, SvgElement a1, String a2, float a3) {
        return 0;
    }

    public static boolean tryParse(String a0, app.refs.FloatRef a1) {
        return false;
    }

    public static app.io.NameIndex unitNames;
}
