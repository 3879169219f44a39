// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AxisState {
    public double getScale() {
        return 0;
    }

    public void indicator(document.model.DataSeries.To a0, Object a1, int a2) {
    }

    public void reset() {
    }

    public void set(LinkTarget a0, Object a1) {
    }
}
