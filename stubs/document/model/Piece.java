// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Piece {
    public document.model.Piece.CpRangeValue cpRange;

    public static class CpRangeValue {
        public double length() {
            return 0;
        }

        public Object start;
    }

    public int fileOffset;

    public PropertyModifier modifier;

    public boolean unicode;
}
