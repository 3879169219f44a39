// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RenderContext {
    public RenderContext(RenderTarget a0) {
    }

    public boolean antialias;

    public int depth;

    public Object palette;

    public document.model.PixelBuffer pen;

    public void setScale(Object a0) {
    }

    public boolean transparent;
}
