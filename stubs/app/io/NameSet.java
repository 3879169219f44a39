// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NameSet {
    public String add(Object a0) {
        return null;
    }

    public util.EntryMap entries;

    public void removeName(Object a0) {
    }
}
