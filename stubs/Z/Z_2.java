// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Z_2 extends app.io.Yl {
    public W_2 a;

    public Z_2(W_2 a0) {
    }
}
