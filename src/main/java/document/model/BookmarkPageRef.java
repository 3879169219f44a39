/*
 * Represents a bookmark-based reference that other layout code can query. The page number comes
 * from the bookmark map kept in the document's layout state. Reference values come from a
 * BookmarkIndex that is built on first use and stored on the cache stream. Resolution, root box
 * and depth are all taken from the parent source. getReference ignores its argument and returns
 * defaultRef.
 */
package document.model;

import app.layout.PageSession;

public final class BookmarkPageRef implements ReferenceSource, ResultItem {
    public String bookmark;
    public RecordStream cache;
    public Box defaultRef;
    public ReferenceSource parent;
    public Document document;
    public ResultItem source;

    @Override
    public boolean isResolved() {
        return parent.isResolved();
    }

    @Override
    public ShapeNode2 getContainer() {
        return null;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public int getPageNumber() {
        // Opens the layout on every call and looks the bookmark name up in the layout state's
        // bookmark map; a name with no entry yields page 0.
        PageSession session = document.openLayout(true);
        String name = this.bookmark;
        IntKeyedNode bookmark = (IntKeyedNode) ((LayoutState) session.state).getBookmarks().get(name);
        return bookmark != null ? FieldNode2.findResultIndex(bookmark) : 0;
    }

    @Override
    public int getReferenceValue(String ref) {
        RecordStream stream = cache;
        BookmarkIndex index = (BookmarkIndex) stream.context;
        // The index is built once per cache stream and stored in its context, so later calls
        // sharing this cache reuse it; prepare must run before lookup.
        if (index == null) {
            Document doc = (Document) stream.state;
            index = new BookmarkIndex(doc, new RecordStream(doc));
            stream.context = index;
        }
        String name = bookmark;
        index.prepare(name);
        return index.lookup(name, ref).value;
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public Box getReference(String ref) {
        return defaultRef;
    }

    @Override
    public Box getRootBox() {
        return parent.getRootBox();
    }

    @Override
    public int getDepth() {
        return parent.getDepth();
    }
}
