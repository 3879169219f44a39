// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeAnchor {
    public Object anchorLock;

    public Object behindText;

    public int bottom;

    public int left;

    public Object relativeHorizontal;

    public Object relativeVertical;

    public int right;

    public int shapeId;

    public int top;

    public Object wrapSide;

    public Object wrapType;
}
