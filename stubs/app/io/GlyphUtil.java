// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GlyphUtil {
    public static Guard toPath(GlyphOutline a0, boolean a1) {
        return null;
    }
}
