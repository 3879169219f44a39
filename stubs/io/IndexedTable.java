// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class IndexedTable {
    public int count;

    public int keyAt(int a0) {
        return 0;
    }

    public <T> T valueAt(int a0) {
        return null;
    }
}
