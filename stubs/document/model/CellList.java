// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellList {
    public String add(Object a0) {
        return null;
    }

    public Object appendNode(PageNumberNode a0) {
        return null;
    }

    public Object duplicate() {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public document.model.LayoutGraph.Items items;
}
