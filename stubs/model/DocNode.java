// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class DocNode {
    public model.DocNode getParentNode() {
        return null;
    }

    public model.DocNode getRelated(int a0) {
        return null;
    }

    public int getNodeType() {
        return 0;
    }
}
