// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkResolver {
    public static Anchor findAnchor(Object a0, String a1) {
        return null;
    }

}
