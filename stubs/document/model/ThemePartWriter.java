// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ThemePartWriter extends PartWriter {
    public ThemePartWriter(PackageContext a0, Object a1) {
    }

    public static void writeTheme(Object a0, PartWriter a1, boolean a2) {
    }
}
