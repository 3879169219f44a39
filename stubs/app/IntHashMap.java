// Stand-in for a missing part of the document engine: only what its callers use.
package app;

public class IntHashMap {
    public IntHashMap(int a0) {
    }
}
