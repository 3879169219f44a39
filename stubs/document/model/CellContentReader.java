// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellContentReader {
    public static common.BitmapHeader read(ElementProps a0, ElementContext a1) {
        return null;
    }
}
