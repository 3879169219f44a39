// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RowNode extends model.DocNode {
    public RowNode(Object a0, Object a1) {
    }
}
