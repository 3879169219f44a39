// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartPlotArea {
    public Object axes;

    public Object charts;

    public Object dataTable;

    public Object extensions;

    public document.model.ChartPlotArea.PrimaryChart getPrimaryChart() {
        return null;
    }

    public ChartElement getShapeProperties() {
        return null;
    }

    public document.model.ElementNode2.LayoutValue layout;

    public Object plotSurface;

    public static class PrimaryChart {
        public ChartContext getChartType() {
            return null;
        }
    }

    public Object regionExtensions;
}
