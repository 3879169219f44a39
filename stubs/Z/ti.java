// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ti {
    public boolean a;

    public Z.JB.B b;

    public boolean b(java.util.ArrayList a0) {
        return false;
    }

    public double c;

    public static boolean d(String a0) {
        return false;
    }

    public boolean e(String a0) {
        return false;
    }

    public byte[] f;

    public byte[] f(wi a0) {
        return null;
    }

    public boolean g;

    public app.io.Zl h;

    public app.io.Yl i;

    public Object j;

    public int k;

    public Object l;
}
