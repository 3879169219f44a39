// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntElement6a {
    public IntElement6a(int[] a0) {
    }
}
