// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleRegistry {
    public void begin(Object a0) {
    }

    public static class CellsRange {
        public int first;

        public int last;
    }

    public document.model.StyleRegistry.CellsRange cellsRange;

    public Object findStyle(String a0, String a1) {
        return null;
    }
}
