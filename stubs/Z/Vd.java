// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Vd {
    public static void p0(UF a0, java.util.ArrayList a1, app.io.V5 a2) {
    }
}
