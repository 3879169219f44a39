// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Ha {
    public static double x(B6 a0, Object a1, b7 a2, int a3) {
        return 0;
    }
}
