// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class xi {
    public ui a;

    public long b;

    public double c;

    public long[] d;

    public app.io.Vl e;
}
