// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MainDocumentReader {
    public static Object defaultInstance;

    public common.BitmapHeader read() {
        return null;
    }

    public MainDocumentReader(app.io.PackageReader a0, app.io.PackagePart a1, Document a2, Flags a3, Theme a4, FontsHandler a5, ListsHandler a6, StylesHandler a7, SettingsHandler a8) {
    }
}
