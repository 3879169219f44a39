// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class vp {
    public static boolean d(app.io.C4_2 a0, long a1, app.io.Sl a2, V1_2 a3, Object a4) {
        return false;
    }
}
