// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellSpanInfo {
    public int colSpan;

    public Object endIndex;

    public String label;

    public Object rowSpan;

    public Object startIndex;
}
