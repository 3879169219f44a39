// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartChildReader {
    public static common.BitmapHeader read(ColumnSource a0) {
        return null;
    }
}
