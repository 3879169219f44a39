// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntIntMap {
    public static <T> T lookup(Object a0, int a1) {
        return null;
    }

    public void put(int a0, int a1) {
    }

    public document.model.PassTable table;
}
