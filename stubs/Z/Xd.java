// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Xd {
    public Z.JB.B b() {
        return null;
    }

    public boolean c() {
        return false;
    }
}
