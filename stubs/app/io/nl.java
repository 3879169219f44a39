// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class nl {
    public boolean a;

    public boolean d;

    public nl(Object a0, Object a1, Object a2, Object a3) {
    }
}
