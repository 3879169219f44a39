// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class IndexMap {
    public int map(int a0) {
        return 0;
    }
}
