// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class MB {
    public Object b(int a0) {
        return null;
    }

    public <T> T n(int a0, Object a1) {
        return null;
    }

    public Object Q(int a0) {
        return null;
    }

    public void T(int a0) {
    }
}
