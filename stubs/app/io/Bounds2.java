// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Bounds2 extends document.model.ShapeInfo.Extent implements app.io.LayoutRecord.BoundsValue {
    public static boolean areEqual(Bounds2 a0, Bounds2 a1) {
        return false;
    }

    public int bottom;

    public int bottom() {
        return 0;
    }

    public Rectangle bounds;

    public Bounds2(float a0, float a1, float a2, float a3) {
    }

    public Bounds2(long a0, long a1) {
    }

    public static Bounds2 combine(Bounds2 a0, Bounds2 a1) {
        return null;
    }

    public static Bounds2 DEFAULT;

    public static Bounds2 EMPTY;

    public static Bounds2 empty;

    public Object end;

    public static Object fromEdges(float a0, float a1, float a2, float a3) {
        return null;
    }

    public static Object fromPacked(Object a0) {
        return null;
    }

    public static Object fromSize(Object a0) {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public int getBottom() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public long getLocation() {
        return 0;
    }

    public long getPacked() {
        return 0;
    }

    public float getRight() {
        return 0;
    }

    public <T> T getSize() {
        return null;
    }

    public long getX() {
        return 0;
    }

    public int getY() {
        return 0;
    }

    public int height;

    public static Bounds2 inflate(Bounds2 a0, float a1, float a2) {
        return null;
    }

    public boolean intersects(Bounds2 a0) {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public static boolean isSame(Bounds2 a0, Object a1) {
        return false;
    }

    public boolean isUnbounded() {
        return false;
    }

    public float left;

    public double maxX() {
        return 0;
    }

    public double maxY() {
        return 0;
    }

    public double minX;

    public double minY;

    public static Bounds2 of(float a0, float a1, float a2, float a3) {
        return null;
    }

    public long packedSize() {
        return 0;
    }

    public float right;

    public float right() {
        return 0;
    }

    public float spanX;

    public float spanY;

    public Object start;

    public Object startNode;

    public float top;

    public static Bounds2 union(Bounds2 a0, Bounds2 a1) {
        return null;
    }

    public int width;

    public float x;

    public float xPos;

    public float y;

    public int yPos;
}
