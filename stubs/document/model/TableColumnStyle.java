// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableColumnStyle extends StyleBase2 {
    public byte flag;

    public Object relativeWidth;

    public int relWidth;

    public Object useOptimalWidth;

    public int width;
}
