// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface BlockReader {
    default void readContent(ElementContext a0) {
    }

    default void readOther(ElementContext a0) {
    }

    static boolean tryReadBlock(Footnote a0, ColumnSource a1, BlockContext a2, String a3) {
        return false;
    }
}
