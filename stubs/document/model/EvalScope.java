// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EvalScope {
    public String getFontName(int a0) {
        return null;
    }

    public String getText(int a0) {
        return null;
    }

    public CellBorderSet toCellBorders() {
        return null;
    }
}
