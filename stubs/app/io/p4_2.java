// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class p4_2 {
    public Yl i(int a0, int a1, boolean a2) {
        return null;
    }
}
