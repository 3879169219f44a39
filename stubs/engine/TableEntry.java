// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class TableEntry {
    public int length;

    public long offset;

    public Object tag;
}
