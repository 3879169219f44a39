// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OdfChartElements {
    public static app.io.NameIndex NAMES;

    public static Object parseChartClass(Object a0) {
        return null;
    }

    public static Object readErrorIndicator(ColumnSource a0) {
        return null;
    }

    public static String readStyleName(ColumnSource a0) {
        return null;
    }

    public static TitleSource readTitle(ColumnSource a0) {
        return null;
    }
}
