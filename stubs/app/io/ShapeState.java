// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeState {
    public int minX;

    public int minY;

    public java.util.ArrayList<LinePoint> points;

    public float scale;

    public int x;

    public int y;

    public LinePoint pointAt(int a0) {
        return null;
    }
}
