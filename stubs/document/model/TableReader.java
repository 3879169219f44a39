// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableReader {
    public static void readTable(ColumnSource a0, ParentNode a1) {
    }
}
