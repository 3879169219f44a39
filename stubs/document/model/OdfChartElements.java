// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OdfChartElements {
    public static app.io.NameIndex NAMES;

    public static int parseChartClass(Object a0) {
        return 0;
    }

    public static LayoutStep readErrorIndicator(ColumnSource a0) {
        return null;
    }

    public static String readStyleName(ColumnSource a0) {
        return null;
    }

    public static TitleSource readTitle(ColumnSource a0) {
        return null;
    }
}
