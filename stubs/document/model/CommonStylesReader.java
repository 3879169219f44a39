// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CommonStylesReader {
    public static void applyCitationStyle(ColumnSource a0, String a1, boolean a2, boolean a3) {
    }

    public static app.io.NameIndex NAMES;

    public static boolean readStyle(ColumnSource a0, boolean a1) {
        return false;
    }
}
