// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Quad {
    public int bottom() {
        return 0;
    }

    public static ByteState EMPTY;

    public int getWidth() {
        return 0;
    }

    public int height;

    public int left;

    public Quad(int a0, int a1, int a2, int a3) {
    }

    public int top;

    public int width;
}
