// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NumberingTable {
    public <T> T get(int a0) {
        return null;
    }

    public int lookupNumber(int a0) {
        return 0;
    }
}
