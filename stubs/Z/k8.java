// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class k8 {
    public static long[] t(long[] a0, boolean a1) {
        return null;
    }
}
