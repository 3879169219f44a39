// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class PJ {
    public static PJ d(boolean a0) {
        return null;
    }
}
