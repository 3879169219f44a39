// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Q2 extends j2_2 {
    public boolean b1() {
        return false;
    }

    public static class P2 {
    }

    public Z.Q2.P2 p2(int a0, Object a1) {
        return null;
    }

    public int q;

    public int r;

    public int s;

    public Object x1(int a0) {
        return null;
    }

    public void Y0(u2_2 a0) {
    }
}
