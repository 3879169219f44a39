// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ChartContext {
    public int getChartType() {
        return 0;
    }

    public document.model.NodeBase.Properties getProperties() {
        return null;
    }
}
