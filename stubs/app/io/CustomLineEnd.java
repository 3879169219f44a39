// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CustomLineEnd {
    public Object dashPattern;

    public boolean filled;

    public Object headCap;

    public Object joinStyle;

    public float sizeScale;

    public Object tailCap;

    public ShapePath outline;
}
