// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class CellNode extends model.DocNode {
    public CellNode(Object a0, Object a1) {
    }
}
