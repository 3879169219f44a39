// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableGroup {
    public Object ends;

    public Object starts;

    public TableGroup(DocumentBase a0, BlipStore a1, Object a2) {
    }
}
