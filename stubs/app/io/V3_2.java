// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class V3_2 {
    public int d(String a0) {
        return 0;
    }

    public Sl t(String a0) {
        return null;
    }
}
