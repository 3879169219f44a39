// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkIndex extends ParseContext {
    public BookmarkIndex(Document a0, RecordStream a1) {
    }

    public static class Entry {
        public int value;
    }

    public document.model.BookmarkIndex.Entry lookup(String a0, String a1) {
        return null;
    }

    public void prepare(String a0) {
    }
}
