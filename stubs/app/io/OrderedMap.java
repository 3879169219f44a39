// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class OrderedMap {
    public int count;

    public <T> T get(String a0) {
        return null;
    }

    public int indexOf(String a0) {
        return 0;
    }

    public int keyAt(int a0) {
        return 0;
    }

    public void put(String a0, Object a1) {
    }

    public int size;

    public <T> T valueAt(int a0) {
        return null;
    }
}
