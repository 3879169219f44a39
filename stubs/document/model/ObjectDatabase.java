// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ObjectDatabase {
    public Object allItems() {
        return null;
    }

    public static class BookmarkMap {
        public document.model.StyleSheet.ByName findByName(String a0) {
            return null;
        }
    }

    public document.model.ObjectDatabase.BookmarkMap getBookmarkMap() {
        return null;
    }
}
