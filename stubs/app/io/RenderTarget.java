// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RenderTarget extends Canvas2 {
    public ByteState getColor() {
        return null;
    }

    public app.io.RenderTarget.PaletteValue getPalette() {
        return null;
    }

    public static class PaletteValue {
        public Object setMaps(KeywordMap[] a0) {
            return null;
        }
    }
}
