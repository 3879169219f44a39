// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PercentParser {
    public static app.io.KeywordMap DEFAULT;

    public static String format(double a0, boolean a1) {
        return null;
    }

    public static Object formatPercent(double a0, boolean a1) {
        return null;
    }

    public static <T> T parse(Object a0, double a1, Theme a2) {
        return null;
    }

    public static int parseLength(Object a0, double a1, Switch a2) {
        return 0;
    }

    public static app.io.KeywordMap percentPattern;
}
