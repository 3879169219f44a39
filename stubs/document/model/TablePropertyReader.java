// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TablePropertyReader {
    public static int read(Object a0, DocumentReadContext a1, boolean a2) {
        return 0;
    }
}
