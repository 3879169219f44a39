// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Fc {
    public int D() {
        return 0;
    }

    public boolean E() {
        return false;
    }

    public boolean g() {
        return false;
    }

    public long[] t() {
        return null;
    }

    public <T> T x() {
        return null;
    }
}
