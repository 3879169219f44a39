// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Category {
    public Object priority;

    public int type;
}
