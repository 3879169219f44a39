// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListState {
    public Object context;

    public Object counterName;

    public int itemCount;

    public int level;
}
