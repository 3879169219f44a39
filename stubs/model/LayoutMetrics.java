// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutMetrics {
    public static int getReservedHeight(document.model.ElementNode2 a0) {
        return 0;
    }
}
