// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DateFormatter {
    public static String format(TableWidth a0, String a1, FormatOptions a2) {
        return null;
    }
}
