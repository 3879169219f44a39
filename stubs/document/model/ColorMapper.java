// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorMapper {
    public static void applyDefaults(Object a0) {
    }

    public static Object fromValue(Object a0) {
        return null;
    }

    public static boolean isComplexScript(Object a0) {
        return false;
    }

    public static boolean isRightToLeft(Object a0) {
        return false;
    }

    public static app.io.KeywordMap keywords;
}
