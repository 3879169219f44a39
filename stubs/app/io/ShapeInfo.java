// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeInfo {
    public int index;

    public float scale;

    public int styleIndex;

    public PdfValue values;
}
