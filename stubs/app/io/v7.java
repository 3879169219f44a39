// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class v7 {
    public boolean b;

    public Object[] f(f1_2 a0) {
        return null;
    }

    public v7(int a0) {
    }
}
