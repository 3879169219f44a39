// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DefaultStyleReader {
    public static common.BitmapHeader read(ColumnSource a0, boolean a1) {
        return null;
    }
}
