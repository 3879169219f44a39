// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IdSet<T0> extends document.model.StyleIdFilter.Ids implements document.model.Anchor.Ids {
    public String add(Object a0) {
        return null;
    }

    public util.EntryMap entries;

    public IdSet() {
    }

    public IdSet(int a0) {
    }

    public java.util.HashMap map;

    public String remove(document.model.Block a0) {
        return null;
    }
}
