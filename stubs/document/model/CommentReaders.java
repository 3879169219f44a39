// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CommentReaders {
    public static void readCommentEnd(ElementContext a0) {
    }

    public static void readCommentStart(ElementContext a0) {
    }
}
