// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class f1_2 {
    public int b;

    public int d(int a0) {
        return 0;
    }

    public f1_2() {
    }

    public f1_2(long[] a0, boolean a1) {
    }
}
