// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeHandle {
    public boolean hasRange;

    public boolean mirrorHorizontal;

    public boolean mirrorVertical;

    public HandleCoordinate positionX;

    public HandleCoordinate positionY;

    public HandleBound rangeXMax;

    public HandleBound rangeXMin;

    public HandleBound rangeYMax;

    public HandleBound rangeYMin;

    public boolean switched;
}
