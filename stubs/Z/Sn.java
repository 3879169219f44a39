// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Sn {
    public double c;

    public static boolean d(app.io.Nl a0, Xg a1, boolean a2) {
        return false;
    }
}
