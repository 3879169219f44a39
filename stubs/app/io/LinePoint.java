// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LinePoint {
    public int dx;

    public int dy;

    public LinePoint(int a0, int a1, int a2, int a3, boolean a4, boolean a5) {
    }

    public boolean endOfContour;
}
