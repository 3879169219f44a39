// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Se {
    public b7 a;

    public Object b;

    public Object c_3;

    public String d;

    public Object O0(app.io.Vl a0) {
        return null;
    }
}
