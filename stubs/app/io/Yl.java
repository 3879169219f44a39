// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Yl {
    public <T> T l(Bm a0) {
        return null;
    }

    public java.util.ArrayList o;

    public Yl s() {
        return null;
    }
}
