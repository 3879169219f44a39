// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Xd {
    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }
}
