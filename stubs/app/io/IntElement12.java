// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntElement12 {
    public IntElement12(int[] a0) {
    }
}
