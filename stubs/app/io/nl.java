// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class nl {
    public v2 a;

    public long d;

    public nl(Object a0, Object a1, Object a2, Object a3) {
    }
}
