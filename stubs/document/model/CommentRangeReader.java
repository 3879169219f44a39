// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CommentRangeReader {
    public static void readEnd(ElementContext a0) {
    }

    public static void readStart(ElementContext a0) {
    }
}
