// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class MarkupNode {
    public int getKindCode() {
        return 0;
    }

    public int getMarkerKind() {
        return 0;
    }

    public model.MarkupNode getAncestor(boolean a0) {
        return null;
    }

    public Object findAncestor(int a0) {
        return null;
    }
}
