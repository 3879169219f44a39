// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LongElement9 {
    public Object color;

    public int index;

    public Object mods;
}
