// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartModel extends TitleOwner {
    public boolean autoTitleDeleted;

    public Object backWall;

    public static class CategoryAxis {
        public document.model.ChartModel.CategoryAxis.Scale getScale() {
            return null;
        }

        public boolean isReversed() {
            return false;
        }

        public static class Scale {
            public double getMax() {
                return 0;
            }

            public double getMin() {
                return 0;
            }
        }
    }

    public Object displayBlanksAs;

    public Object extensions;

    public Object floor;

    public int getBarDirection() {
        return 0;
    }

    public document.model.ChartModel.CategoryAxis getCategoryAxis() {
        return null;
    }

    public int getCategoryCount() {
        return 0;
    }

    public Object getGapWidth() {
        return null;
    }

    public int getGrouping() {
        return 0;
    }

    public int getOverlap() {
        return 0;
    }

    public document.model.NodeBase.Properties getProperties() {
        return null;
    }

    public document.model.ChartModel.Series getSeries() {
        return null;
    }

    public document.model.ChartModel.SeriesCollectionValue getSeriesCollection() {
        return null;
    }

    public Object getSeriesOrder(int a0) {
        return null;
    }

    public document.model.ChartModel.ValueAxis getValueAxis() {
        return null;
    }

    public LayoutGraph graph;

    public boolean is3D() {
        return false;
    }

    public ChartLegend legend;

    public UpdateBuffer pivotFormats;

    public ChartPlotArea plotArea;

    public boolean plotVisibleOnly;

    public static class Series {
        public Object get(Object a0) {
            return null;
        }

        public int indexOf(DataSeries a0) {
            return 0;
        }

        public int size() {
            return 0;
        }
    }

    public static class SeriesCollectionValue {
        public DataSeries getAt(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }
    }

    public Object showDataLabelsOverMax;

    public Object sideWall;

    public ChartTitle title;

    public static class ValueAxis {
        public document.model.ChartModel.CategoryAxis.Scale getScale() {
            return null;
        }
    }

    public ViewOptions view3D;
}
