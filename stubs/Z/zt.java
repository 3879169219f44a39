// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class zt {
    public Object b;

    public zt(int a0) {
    }
}
