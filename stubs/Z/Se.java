// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Se {
    public boolean a;

    public Z.JB.B b;

    public Object c_3;

    public boolean d;

    public Object O0(app.io.Vl a0) {
        return null;
    }
}
