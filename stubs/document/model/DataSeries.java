// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DataSeries implements Cloneable {
    public static class BubbleSizes {
        public Object setValues(Object a0) {
            return null;
        }

        public ContentSource source;
    }

    public static class Categories {
        public ContentPart2 get(int a0) {
            return null;
        }

        public ContentSource source;
    }

    public static class CategoryValues {
        public ContentPart2 getPoint(int a0) {
            return null;
        }
    }

    public ParseContext context;

    public static class DataLabels extends SeriesCollection {
        public document.model.PropertyTable.Attrs attrs;

        public app.io.TableDefaults defaults;

        public <T> T getLabel(int a0) {
            return null;
        }

        public boolean isEnabled() {
            return false;
        }
    }

    public app.io.ImageRelationship extensions;

    public boolean forced;

    public static class From {
        public int getLevel() {
            return 0;
        }

        public boolean isFixed() {
            return false;
        }

        public boolean isResolved() {
            return false;
        }

        public static class Ref {
            public app.io.Child node() {
                return null;
            }
        }

        public document.model.DataSeries.From.Ref ref;
    }

    public document.model.DataSeries.BubbleSizes getBubbleSizes() {
        return null;
    }

    public document.model.DataSeries.Categories getCategories() {
        return null;
    }

    public document.model.DataSeries.CategoryValues getCategoryValues() {
        return null;
    }

    public document.model.DataSeries.DataLabels getDataLabels() {
        return null;
    }

    public ContextHolder getFirst() {
        return null;
    }

    public SeriesPaint getFormat() {
        return null;
    }

    public document.model.DataSeries.From getFrom() {
        return null;
    }

    public int getLastIndex() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public Object getOrigin() {
        return null;
    }

    public int getPointCount() {
        return 0;
    }

    public Object getPointFormat(int a0) {
        return null;
    }

    public ContextHolder getSecond() {
        return null;
    }

    public int getSpan() {
        return 0;
    }

    public document.model.DataSeries.To getTo() {
        return null;
    }

    public document.model.ShapeProperties.Values getCategoryPositions() {
        return null;
    }

    public document.model.ShapeProperties.Values getValues() {
        return null;
    }

    public document.model.ShapeProperties.Values getValues(int a0) {
        return null;
    }

    public document.model.DataSeries.XValues getXValues() {
        return null;
    }

    public int index;

    public boolean isActive() {
        return false;
    }

    public boolean isLast() {
        return false;
    }

    public java.util.ArrayList links;

    public int mode;

    public Object modified;

    public Object order;

    public ChartContext owner;

    public common.PointList points;

    public Object rank;

    public int shape;

    public int size() {
        return 0;
    }

    public Object smooth;

    public Object stride;

    public static class To {
        public document.model.DataSeries.To.Port getPort() {
            return null;
        }

        public boolean isFixed() {
            return false;
        }

        public static class Port {
            public Object container;

            public document.model.DataSeries.To.Port.SlotInfo getSlotInfo() {
                return null;
            }

            public static class SlotInfo {
                public int index;
            }
        }

        public document.model.DataSeries.From.Ref ref;
    }

    public static class XValues {
        public Object setValues(Object a0) {
            return null;
        }
    }

    public int axisId;

    public ChartContext chart;

    public int dataId;

    public document.model.BandCalculator errBarsX;

    public document.model.BandCalculator errBarsY;

    public int formatIdx;

    public document.model.PropertySet3 getLayoutProps() {
        return null;
    }

    public document.model.DataSeries.SeriesProperties getSeriesProperties() {
        return null;
    }

    public boolean hasDataLabels;

    public boolean hidden;

    public int layoutId;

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

    public java.util.ArrayList trendlines;

    public Object uniqueId;

    public model.ValueColors valueColors;
}
