// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GraphicsState {
    public Object cached;

    public HslColor ctm;

    public Matrix2 currentMatrix() {
        return null;
    }

    public GraphicsState(int a0) {
    }

    public Object prevCtm;

    public float scale;

    public Object setSlot(int a0, Object a1) {
        return null;
    }

    public app.io.PathSink.Tables tables;

    public HslColor textMatrix;

    public void update() {
    }
}
