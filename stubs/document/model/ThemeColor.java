// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ThemeColor {
    static Object forFont(String a0) {
        return null;
    }

    static Object fromCode(int a0) {
        return null;
    }

    static Object fromName(String a0) {
        return null;
    }

    static Object fromValue(int a0) {
        return null;
    }

    String getName();

    <T> T getValue();

    boolean isTheme();

    boolean isThemeFont();

    static Object named(String a0) {
        return null;
    }

    static ThemeColor of(Object a0) {
        return null;
    }

    static <T> T parse(String a0) {
        return null;
    }

    static Object parseColor(String a0) {
        return null;
    }

    static <T> T resolve(ThemeColor a0, EvalScope a1) {
        return null;
    }

    static String resolveName(Object a0, Theme a1) {
        return null;
    }

    static LayoutGraph theme(int a0) {
        return null;
    }

    static Object toValue(String a0) {
        return null;
    }

    static boolean isLatinTheme(FontResolver a0, ThemeColor a1) {
        return false;
    }
}
