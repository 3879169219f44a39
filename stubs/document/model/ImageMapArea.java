// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageMapArea extends app.io.BookmarkHandle {
    public Object buckets;

    public Object endIndex;

    public ImageMapArea(int a0) {
    }

    public Object path;

    public Object startIndex;
}
