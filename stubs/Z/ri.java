// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ri {
    public Z.JB.B a;

    public long[] b;
}
