// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeRef {
    public float advance(int a0) {
        return 0;
    }

    public FontData font;

    public int getOffset() {
        return 0;
    }
}
