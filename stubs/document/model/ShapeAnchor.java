// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeAnchor implements RecordValue {
    public Object anchorLock;

    public Object behindText;

    public int bottom;

    public int bx;

    public int by;

    public int count;

    public boolean header;

    public int left;

    public boolean rcaSimple;

    public Object relativeHorizontal;

    public Object relativeVertical;

    public int right;

    public int shapeId;

    public int top;

    public int wr;

    public Object wrapSide;

    public Object wrapType;

    public int wrk;
}
