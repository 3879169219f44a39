// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RevisionParser {
    public static void readChange(ColumnSource a0, ShapeNode2 a1) {
    }

    public static void readChangeEnd(ColumnSource a0) {
    }

    public static void readChangeStart(ColumnSource a0) {
    }
}
