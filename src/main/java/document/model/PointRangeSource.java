/*
 * Supplies layout bounds for a chart range from the context's attribute values. The lower bound is
 * the port at list position 1, and the upper bound is the port between positions 1 and 0. The
 * default offset is 0.
 */
package document.model;

public class PointRangeSource extends ChartContext implements LayoutEdge
{
    @Override
    public final PortBox getLowerBound() {
        return layout.portAt(this.getAttributes().values.get(1));
    }
    
    @Override
    public final PortBox getUpperBound() {
        return layout.portBetween(this.getAttributes().values.get(1), this.getAttributes().values.get(0));
    }
    
    @Override
    public int getDefaultOffset() {
        return 0;
    }
}
