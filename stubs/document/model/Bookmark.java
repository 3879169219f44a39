// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Bookmark extends LayoutNodeBase {
    public Bookmark() {
    }

    public Bookmark(Document a0, String a1, int a2) {
    }

    public Object endMarker;

    public Object getAncestor(int a0) {
        return null;
    }

    public String getBookmarkName() {
        return null;
    }

    public int getFirstColumn() {
        return 0;
    }

    public int getLastColumn() {
        return 0;
    }

    public int getNodeType() {
        return 0;
    }

    public boolean hasIndex() {
        return false;
    }

    public String name;

    public static class StartNode {
        public ContentSegment getSection(int a0) {
            return null;
        }
    }

    public document.model.Bookmark.StartNode startNode;

    public boolean isInside(ContainerNode a0) {
        return false;
    }
}
