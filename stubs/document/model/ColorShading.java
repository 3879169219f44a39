// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorShading {
    public static app.io.ByteState darkShade(app.io.ByteState a0) {
        return null;
    }

    public static app.io.ByteState lightShade(app.io.ByteState a0) {
        return null;
    }
}
