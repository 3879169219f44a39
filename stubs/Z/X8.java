// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class X8 {
    public Z.JB.B b;

    public Object[] f;
}
