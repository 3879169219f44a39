// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeList extends BookmarkTable {
    public void add(ContentItem a0) {
    }

    public CellAttributes get(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public LayoutNode first;
}
