// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntElement17 {
    public IntElement17(int[] a0) {
    }
}
