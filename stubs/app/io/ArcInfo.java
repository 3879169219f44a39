// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ArcInfo {
    public boolean absolute;

    public ByteState color;

    public int colorMode;

    public int height;

    public Object heightUnit;

    public int width;

    public Object widthUnit;
}
