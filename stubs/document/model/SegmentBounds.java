// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SegmentBounds extends document.model.TextSegment.BoundsValue {
    public SegmentBounds(int a0, int a1, Piece a2) {
    }
}
