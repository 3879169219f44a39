// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ImageSize {
    public static app.io.Utils.Bounds2 of(int a0, double a1, int a2) {
        return null;
    }
}
