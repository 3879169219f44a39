// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellAttributeList extends NodeList {
    public NodeWrapper get(int a0) {
        return null;
    }

    public java.util.ArrayList items;
}
