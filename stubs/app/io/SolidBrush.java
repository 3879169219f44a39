// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SolidBrush extends Brush implements WmfObject {
    public void dispose() {
    }

    public android.graphics.Paint paint;

    public SolidBrush(Object a0) {
    }
}
