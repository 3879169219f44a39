// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OffsetTable {
    public OffsetTable(RecordReader a0) {
    }

    public boolean checkEntry(RecordReader a0, int a1) {
        return false;
    }

    public boolean isValidIndex(int a0) {
        return false;
    }

    public int[] offsets;

    public boolean valid;
}
