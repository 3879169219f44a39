// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class D0_2 {
    public boolean a(int a0, Z.Q2 a1) {
        return false;
    }

    public int c;

    public Z.Q2 h(int a0, Object a1) {
        return null;
    }
}
