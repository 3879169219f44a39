// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Sl {
    public boolean b() {
        return false;
    }

    public long e() {
        return 0;
    }

    public void j(long a0) {
    }

    public Sl(byte[] a0, boolean a1) {
    }
}
