// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongArrays {
    public static void copyTo(Object a0, long[] a1, int a2) {
    }
}
