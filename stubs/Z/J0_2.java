// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class J0_2 {
    public Z.JB.B b;

    public double c;

    public app.io.w0_2.C c(int a0) {
        return null;
    }

    public boolean d;

    public boolean d(int a0) {
        return false;
    }

    public app.io.Yl i(r7 a0) {
        return null;
    }
}
