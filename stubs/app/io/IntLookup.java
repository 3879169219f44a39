// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntLookup {

    public static int find(int[] a0, int a1) {
        return 0;
    }
}
