// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueTable extends LinkTarget {
    public static <T> T copy() {
        return null;
    }

    public util.EntryMap entries;

    public <T> T get(int a0) {
        return null;
    }

    public Object inherited;

    public void put(int a0, Object a1) {
    }
}
