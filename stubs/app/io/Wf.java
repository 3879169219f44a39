// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Wf {
    public static void m(java.util.ArrayList a0, Object a1) {
    }

    public static StringBuilder v(java.util.ArrayList a0, java.util.ArrayList a1) {
        return null;
    }
}
