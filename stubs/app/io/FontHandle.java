// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontHandle extends document.model.Utils.Font {
    public double ascent;

    public static class Face {
        public int getMetrics() {
            return 0;
        }
    }

    public app.io.FontHandle.Face face;
}
