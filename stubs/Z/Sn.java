// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Sn {
    public UF c;

    public static Sn d(app.io.Nl a0, Xg a1, boolean a2) {
        return null;
    }
}
