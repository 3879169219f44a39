// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontProgram {
    public Object capHeight;

    public int flags;

    public IntMap gidToCid;

    public boolean isCff;

    public boolean isCidKeyed;

    public Object italicAngle;

    public static class VerticalMetrics {
        public Object ascent;

        public Object descent;
    }

    public app.io.FontProgram.VerticalMetrics verticalMetrics;

    public Table widthTable;

    public int xMax;

    public int xMin;

    public int yMax;

    public int yMin;
}
