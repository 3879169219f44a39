// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutContainer extends Node3 {
    public LayoutContainer() {
    }

    public LayoutContainer(ShapeNode2 a0) {
    }
}
