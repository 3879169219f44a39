// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ValueMap {
    public void put(int a0, int a1) {
    }
}
