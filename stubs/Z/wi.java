// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class wi {
    public boolean a;

    public static long a(app.io.Vl a0) {
        return 0;
    }

    public long b;

    public double c;
}
