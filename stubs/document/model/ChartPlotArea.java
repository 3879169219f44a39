// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartPlotArea {
    public static class Axes {
        public static class Entries {
            public app.io.CursorIterator iterator() {
                return null;
            }
        }

        public document.model.ChartPlotArea.Axes.Entries entries() {
            return null;
        }
    }

    public document.model.ChartPlotArea.Axes axes;

    public Object[] charts;

    public static class DataTable {
        public ChartElement getShapeProperties() {
            return null;
        }

        public PlotArea getTextProperties() {
            return null;
        }

        public Object showHorizontalBorder;

        public Object showKeys;

        public Object showOutline;

        public Object showVerticalBorder;
    }

    public document.model.ChartPlotArea.DataTable dataTable;

    public Object extensions;

    public document.model.ChartPlotArea.PrimaryChart getPrimaryChart() {
        return null;
    }

    public ChartElement getShapeProperties() {
        return null;
    }

    public TextFormat2 layout;

    public Object plotSurface;

    public static class PrimaryChart {
        public int getChartType() {
            return 0;
        }
    }

    public Object regionExtensions;
}
