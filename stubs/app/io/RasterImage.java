// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RasterImage {
    public app.render.PageLayout getPixels() {
        return null;
    }

    public void dispose() {
    }

    public Object pixels;

    public RasterImage(byte[] a0, Object a1) {
    }

    public RasterImage(int a0, int a1, float a2, float a3) {
    }

    public void save(int a0, StreamReader a1) {
    }
}
