// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PointOps {
    public static long shift(Object a0, float a1, float a2) {
        return 0;
    }
}
