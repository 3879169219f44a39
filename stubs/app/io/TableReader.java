// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TableReader {
    public long[] read(int a0, boolean a1, boolean a2) {
        return null;
    }

    public TableReader(StateReader a0, BookmarkTable a1) {
    }
}
