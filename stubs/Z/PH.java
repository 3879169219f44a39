// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class PH extends Z.JB.B {
    public static boolean F(int a0, int a1) {
        return false;
    }

    public PH(double a0) {
    }
}
