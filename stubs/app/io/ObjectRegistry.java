// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ObjectRegistry {
    public int register(String a0, boolean a1, String a2) {
        return 0;
    }
}
