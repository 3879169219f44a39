// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MetafileConverter {

    public static void convert(app.io.Path2 a0, long a1, app.io.StreamReader a2, ImageSaveOptions a3, Object a4) {
    }
}
