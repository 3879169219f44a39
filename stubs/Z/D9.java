// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class D9 {
    public Z.JB.B b;

    public Object c;

    public boolean d;

    public D9(int a0) {
    }

    public int getType() {
        return 0;
    }
}
