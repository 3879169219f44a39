// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellRecord {
    public static int format;

    public Document2 range;

    public int style;
}
