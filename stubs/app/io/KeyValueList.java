// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class KeyValueList {
    public int keyAt(int a0) {
        return 0;
    }

    public int size;

    public <T> T valueAt(int a0) {
        return null;
    }

    public boolean containsKey(Object a0) {
        return false;
    }
}
