// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartSpace extends Output2 {
    public int c14Style;

    public static class ChartDataValue {
        public Object extensions;

        public java.util.Iterator iterator() {
            return null;
        }
    }

    public ChartModel chartElement;

    public ChartSpace() {
    }

    public ChartSpace(boolean a0) {
    }

    public LongElement4b chartStyle;

    public Object colorMapOverride;

    public Object colorStyle;

    public static class DataStyleValue {
        public Object setFillMode(int a0) {
            return null;
        }
    }

    public Object date1904;

    public boolean extended;

    public Object extensions;

    public app.io.PackageReference externalReference;

    public java.util.List<Object> formatOverrides;

    public document.model.ChartSpace.ChartDataValue getChartData() {
        return null;
    }

    public document.model.ChartSpace.DataStyleValue getDataStyle() {
        return null;
    }

    public ChartElement getShapeProperties() {
        return null;
    }

    public PlotArea getTextProperties() {
        return null;
    }

    public String language;

    public ChartModel model;

    public PivotSource pivotSource;

    public CurveG protection;

    public Object roundedCorners;

    public int style;
}
