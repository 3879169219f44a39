// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CellRange {
    public int lastIndex;

    public static CellRange of(int a0, int a1, int a2, int a3) {
        return null;
    }

    public long packedStart() {
        return 0;
    }
}
