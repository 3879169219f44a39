// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeFilter extends LayoutStep {
    public RangeFilter(Box a0, boolean a1, boolean a2) {
    }
}
