// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutContainer extends Context2 {
    public LayoutContainer() {
    }

    public LayoutContainer(ShapeNode2 a0) {
    }
}
