// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TagTable {
    public int indexOf(Object a0) {
        return 0;
    }

    public TagTable(String[] a0) {
    }
}
