// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Piece {
    public document.model.Piece.CpRangeValue cpRange;

    public static class CpRangeValue {
        public int length() {
            return 0;
        }

        public int start;
    }

    public int fileOffset;

    public PropertyModifier modifier;

    public boolean unicode;
}
