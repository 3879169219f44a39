// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListLayout {
    public boolean hasMarkerOffset;

    public double indent;

    public double markerOffset;

    public static ListLayout of(ShapeNode2 a0) {
        return null;
    }

    public double startOffset;
}
