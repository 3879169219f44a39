// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeParser {
    public static <T> T parse(byte[] a0, app.io.Bounds2 a1) {
        return null;
    }
}
