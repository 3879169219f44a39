// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class DataSeries {
    public int axisId;

    public static class Categories {
        public document.model.FieldBlock source;
    }

    public ChartContext chart;

    public int dataId;

    public document.model.BandCalculator errBarsX;

    public document.model.BandCalculator errBarsY;

    public int formatIdx;

    public document.model.DataSeries.BubbleSizes getBubbleSizes() {
        return null;
    }

    public model.DataSeries.Categories getCategories() {
        return null;
    }

    public document.model.DataSeries.DataLabels getDataLabels() {
        return null;
    }

    public document.model.PropertySet3 getLayoutProps() {
        return null;
    }

    public model.DataSeries.SeriesProperties getSeriesProperties() {
        return null;
    }

    public document.model.ShapeProperties.Values getValues() {
        return null;
    }

    public boolean hasDataLabels;

    public boolean hidden;

    public Object layoutId;

    public Object ownerSeries;

    public static class SeriesProperties {
        public int getExplosion() {
            return 0;
        }

        public <T> T getMarker() {
            return null;
        }

        public document.model.ElementManipulator.Props props;
    }

    public int shapeType;

    public Object smooth;

    public Object trendlines;

    public Object uniqueId;

    public ValueColors valueColors;
}
