// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutMetrics {
    public static int availableWidth(document.model.ElementNode2 a0) {
        return 0;
    }

    public static app.io.Bounds2 boundsOf(document.model.ElementNode2 a0) {
        return null;
    }

    public static int computePreferred(document.model.ElementNode2 a0) {
        return 0;
    }

    public static int leadingSpace(document.model.CellBlock a0, boolean a1) {
        return 0;
    }

    public static int trailingSpace(document.model.CellBlock a0, boolean a1) {
        return 0;
    }

    public static int getReservedHeight(document.model.ElementNode2 a0) {
        return 0;
    }
}
