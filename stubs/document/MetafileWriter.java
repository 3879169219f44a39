// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MetafileWriter {
    public static void write(app.io.Path2 a0, Object a1, app.io.StreamReader a2, SaveSettings a3, Object a4) {
    }

}
