// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorShading {
    public static Object darkShade(app.io.ByteState a0) {
        return null;
    }

    public static Object lightShade(app.io.ByteState a0) {
        return null;
    }
}
