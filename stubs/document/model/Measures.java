// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Measures {
    public static long packSize(long a0, Object a1, float a2, float a3, float a4) {
        return 0;
    }
}
