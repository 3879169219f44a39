// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellAttributeList extends NodeList {
    public java.util.ArrayList items;
}
