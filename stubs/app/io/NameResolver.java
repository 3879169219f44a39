// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NameResolver {
    public String nameAt(int a0) {
        return null;
    }

    public int register(String a0, FontData a1, boolean a2) {
        return 0;
    }
}
