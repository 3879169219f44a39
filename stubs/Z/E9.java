// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class E9 {
    public int a;

    public Z.JB.B b;

    public D9 d;

    public D9 e;
}
