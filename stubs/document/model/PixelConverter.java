// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PixelConverter {
    public static Object toPixels(int a0) {
        return null;
    }
}
