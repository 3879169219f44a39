// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PictureData {
    public void applyTo(BlockNode a0) {
    }

    public boolean bitmap;

    public Object bitsPerPixel;

    public Border borderBottom;

    public Object borderKind;

    public Border borderLeft;

    public Border borderRight;

    public Border borderTop;

    public Object cropBottom;

    public Object cropLeft;

    public Object cropRight;

    public Object cropTop;

    public Object drawHatch;

    public Object error;

    public Object extentX;

    public Object extentY;

    public Object frameEmpty;

    public int goalHeight;

    public int goalWidth;

    public int headerSize;

    public Object metafileHandle;

    public int mode;

    public Object scaleX;

    public Object scaleY;

    public int size;

    public Object x;

    public int y;

    public short z;
}
