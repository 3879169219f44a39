/*
 * Exposes the bookmarks of a BookmarkTable as an iterable set and finds one by name. Lookup and
 * iteration both walk the table through a fresh BookmarkIterator. Kind 0 wraps that iterator in an
 * IteratorWrapper, and any other kind returns it bare. The table field must be set before either
 * call, because table.getClass() throws NullPointerException on null.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.StringUtils;
import java.util.Iterator;

public final class BookmarkSet implements Iterable {
    public final int kind;
    public BookmarkTable table;

    public BookmarkSet(int kind) {
        this.kind = kind;
    }

    /**
     * Linear scan that returns a handle for the first bookmark whose name matches under
     * StringUtils.matchesMode mode 6, or null when none matches.
     */
    public BookmarkHandle findBookmark(String bookmarkName) {
        ArrayUtils.checkNotNull(bookmarkName, "bookmarkName");
        BookmarkTable table = this.table;
        table.getClass();
        BookmarkIterator iterator = new BookmarkIterator(table);
        while (iterator.hasNext()) {
            Bookmark bookmark = (Bookmark) iterator.next();
            if (StringUtils.matchesMode(6, bookmarkName, bookmark.name)) return new BookmarkHandle(bookmark);
        }

        return null;
    }

    @Override public final Iterator iterator() {
        switch (kind) {
            case 0:
                BookmarkTable table2 = this.table;
                IteratorWrapper wrapper = new IteratorWrapper(0);
                table2.getClass();
                wrapper.source = new BookmarkIterator(table2);
                return wrapper;

            default:
                BookmarkTable table = this.table;
                table.getClass();
                return new BookmarkIterator(table);
        }
    }
}
