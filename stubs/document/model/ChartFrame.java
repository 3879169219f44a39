// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartFrame extends ClassFilter {
    public document.model.ChartFrame.ChartValue chart;

    public static class ChartValue {
        public static class PlotArea {
            public java.util.ArrayList getCharts() {
                return null;
            }
        }

        public document.model.ChartFrame.ChartValue.PlotArea plotArea;
    }

    public document.model.ShapeInfo.Extent extent;

    public SectionNode getSection() {
        return null;
    }

    public int styleIndex;
}
