// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ItemList {
    public int length;

    public ItemList(java.util.ArrayList a0) {
    }

    public Object itemAt(int a0) {
        return null;
    }

    public int count;

    public Object get(int a0) {
        return null;
    }
}
