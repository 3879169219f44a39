// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoundsEntry {
    public Object offset;

    public int order;

    public ChartContext owner;
}
