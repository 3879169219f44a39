// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PairMap {
    public int size;

    public boolean containsKey(Object a0) {
        return false;
    }

    public Object keyAt(int a0) {
        return null;
    }

    public Object put(Object a0, Object a1) {
        return null;
    }

    public Object valueAt(int a0) {
        return null;
    }
}
