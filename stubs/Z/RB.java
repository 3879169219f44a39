// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class RB {
    public String D(int a0) {
        return null;
    }

    public Object H(int a0) {
        return null;
    }

    public boolean J() {
        return false;
    }

    public void P(int a0, Object a1) {
    }

    public Integer R(int a0) {
        return null;
    }

    public <T> T u(int a0) {
        return null;
    }

    public void w(int a0) {
    }
}
