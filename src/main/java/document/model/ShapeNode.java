/*
 * Builds chart state and render nodes for a shape, taking sizes and routes from its EdgeRouter by
 * this node's index.
 */
package document.model;

public final class ShapeNode extends NodeBase {
    public EdgeRouter source;

    @Override
    public final Chart createState() {
        // The chart type comes from the definition's kind.
        Chart chart = new Chart(0);
        chart.type = this.definition.kind;
        return chart;
    }

    @Override
    public final BoxSize resolve(Chart chart) {
        // The chart argument is ignored, and the size depends only on index.
        return this.source.measure(this.index);
    }

    @Override
    public final RenderNode createNode() {
        HandleRef handle = new HandleRef(this.handle);
        RouteInfo route = this.source.route(this.index);
        return new RenderNode(this, handle, route);
    }

    public ShapeNode(NodeSpec spec) {
        super(spec);
    }
}
