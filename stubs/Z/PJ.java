// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class PJ {
    public static boolean d(boolean a0) {
        return false;
    }
}
