// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class wi {
    public boolean a;

    public static boolean a(app.io.Vl a0) {
        return false;
    }

    public Z.JB.B b;

    public double c;
}
