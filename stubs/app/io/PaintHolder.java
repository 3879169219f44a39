// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PaintHolder {
    public static PaintHolder create(Object a0, android.graphics.Matrix a1, boolean a2) {
        return null;
    }

    public void dispose() {
    }

    public android.graphics.Paint paint;
}
