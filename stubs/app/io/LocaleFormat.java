// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LocaleFormat {
    public Object formatNumber(int a0, int a1, boolean a2) {
        return null;
    }

    public static class NumberFormat {
        public <T> T format(int a0) {
            return null;
        }
    }

    public app.io.LocaleFormat.NumberFormat numberFormat;
}
