// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntMap {
    public boolean containsKey(int a0) {
        return false;
    }

    public util.EntryMap entries;

    public <T> T get(int a0) {
        return null;
    }

    public <T> T get(int a0, Object a1) {
        return null;
    }

    public int keyAt(int a0) {
        return 0;
    }

    public void put(int a0, int a1) {
    }

    public int size;

    public <T> T valueAt(int a0) {
        return null;
    }
}
