/*
 * Links a document node to its bookmark sets. The cache set is built on first use, and delete
 * clears the node and detaches it from its parent.
 */
package document.model;

public final class ResourceHandle {
    public ParentNode document;
    public BookmarkSet primary;
    public BookmarkSet cache;

    public final BookmarkSet getOrCreateCache() {
        if (cache == null) {
            ParentNode doc = document;
            BookmarkSet set = new BookmarkSet(0);
            // getClass here is a null check: a null document throws NullPointerException before
            // any work is done.
            doc.getClass();
            set.table = new BookmarkTable(doc, 9, true);
            // The cache is built once and then reused. Later calls return the same set until the
            // field is reset.
            cache = set;
        }
        return cache;
    }

    public void delete() {
        ParentNode doc = document;
        doc.getClass();
        // Content is removed first. The node is detached only when it still has a parent.
        doc.removeContent();
        if (doc.getParentNode() != null) {
            doc.getParentNode().removeChild(doc, false);
        }
    }
}
