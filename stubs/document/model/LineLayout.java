// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineLayout extends Outline {
    public LineLayout(ElementBase a0) {
    }

    public LineLayout(ElementBase a0, long a1) {
    }

    public float unitSize;

    public static class LineValue {
        public boolean isRotatable() {
            return false;
        }
    }

    public document.model.LineLayout.LineValue line;
}
