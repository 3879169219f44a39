// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LayoutBoxNode {
    public static class Anchor {
        public Shape shape;
    }

    public document.LayoutBoxNode.Anchor anchor;

    public LayoutMetricsHolder getMetrics() {
        return null;
    }

    public Shape getNode() {
        return null;
    }
}
