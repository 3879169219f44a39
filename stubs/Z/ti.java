// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ti extends T1_2 {
    public xi a;

    public long b;

    public boolean b(java.util.ArrayList a0) {
        return false;
    }

    public Sf c;

    public static boolean d(String a0) {
        return false;
    }

    public wi e(String a0) {
        return null;
    }

    public F_2 f;

    public byte[] f(wi a0) {
        return null;
    }

    public app.io.V5 g;

    public app.io.Zl h;

    public Z_2 i;

    public Object j;

    public java.util.HashMap k;

    public Object l;
}
