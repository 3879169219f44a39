// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class WmfPen implements WmfObject {
    public ByteState color;

    public int style;

    public void update() {
    }
}
