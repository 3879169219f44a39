// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Rectangle {
    public float bottom;

    public static Rectangle EMPTY;

    public float height() {
        return 0;
    }

    public boolean isDegenerate() {
        return false;
    }

    public Rectangle(int a0, int a1, int a2, int a3) {
    }
}
