// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class X_2 {
    public Object J1() {
        return null;
    }

    public int k;

    public Object K1() {
        return null;
    }

    public Object p_3;
}
