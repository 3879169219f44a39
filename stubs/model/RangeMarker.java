// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RangeMarker extends model.MarkupNode {
    public model.MarkupNode start;

    public model.MarkupNode getParentMarker() {
        return null;
    }

    public int getRangeType() {
        return 0;
    }

    public int getRangeFlags() {
        return 0;
    }
}
