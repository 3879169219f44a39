// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LayoutBoxNode {
    public LayoutMetricsHolder getMetrics() {
        return null;
    }

    public document.model.ShapeNode2 getNode() {
        return null;
    }
}
