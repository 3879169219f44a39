// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Ql {
    public void b() {
    }

    public long e() {
        return 0;
    }

    public void j(long a0) {
    }
}
