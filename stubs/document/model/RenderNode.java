// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RenderNode {
    public RenderNode(ShapeNode a0, HandleRef a1, RouteInfo a2) {
    }
}
