// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexEntry {
    public IndexEntry(int a0, Object a1) {
    }

    public Object isOperator;

    public Object item;

    public Object styleEntry;
}
