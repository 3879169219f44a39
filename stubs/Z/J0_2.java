// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class J0_2 {
    public app.io.w0_2 b;

    public java.util.ArrayList c;

    public app.io.w0_2.C c(int a0) {
        return null;
    }

    public java.util.ArrayList d;

    public SC d(int a0) {
        return null;
    }

    public app.io.Yl i(r7 a0) {
        return null;
    }
}
