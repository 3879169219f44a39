// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListStyleReader {
    public static Object readListStyle(ColumnSource a0, String a1, boolean a2) {
        return null;
    }
}
