// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class g8 {
    public Object a;

    public int D() {
        return 0;
    }
}
