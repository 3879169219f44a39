// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class cw {
    public int a;

    public static cw B0(Z.JB.B a0) {
        return null;
    }
}
