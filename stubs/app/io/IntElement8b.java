// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntElement8b {
    public IntElement8b(int[] a0) {
    }
}
