// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IndexedMap {
    public int keyAt(int a0) {
        return 0;
    }

    public void put(boolean a0, Object a1, int a2) {
    }

    public int size;

    public int size() {
        return 0;
    }

    public <T> T valueAt(int a0) {
        return null;
    }

    public app.io.SortedList.ValuesValue values() {
        return null;
    }
}
