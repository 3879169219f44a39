// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ui {
    public boolean a;

    public boolean a() {
        return false;
    }

    public Z.JB.B b;

    public double c;

    public boolean d;

    public boolean e;

    public Object[] f;

    public boolean g;

    public app.io.Zl h;

    public app.io.Yl i;

    public Object n;
}
