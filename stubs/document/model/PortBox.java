// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PortBox extends app.io.IntList {
    public void attach(ChartContext a0) {
    }

    public static class Attrs {
        public void set(int a0, Object a1) {
        }
    }

    public document.model.PortBox.Attrs attrs;

    public app.io.Bounds2 bounds;

    public ChartContext chart;

    public ChartContext context;

    public document.model.PortBox.FormatValue format;

    public static class FormatValue {
        public static class Values {
            public Double get(int a0) {
                return null;
            }
        }

        public document.model.PortBox.FormatValue.Values values;
    }

    public Object getAxisId() {
        return null;
    }

    public Object getAxisPosition() {
        return null;
    }

    public int getAxisType() {
        return 0;
    }

    public <T> T getBackItem() {
        return null;
    }

    public Object getCrossAxisId() {
        return null;
    }

    public int getCrossesType() {
        return 0;
    }

    public Document getDocument() {
        return null;
    }

    public float getExtent() {
        return 0;
    }

    public long getIndex() {
        return 0;
    }

    public int getKey() {
        return 0;
    }

    public float getLabelOffset() {
        return 0;
    }

    public app.io.Stream getLineProps() {
        return null;
    }

    public GridlineOptions getMajorGridlines() {
        return null;
    }

    public Object getMajorTick() {
        return null;
    }

    public AxisUnit getMajorUnit() {
        return null;
    }

    public GridlineOptions getMinorGridlines() {
        return null;
    }

    public Object getMinorTick() {
        return null;
    }

    public AxisUnit getMinorUnit() {
        return null;
    }

    public document.model.PortBox.NumberFormat getNumberFormat() {
        return null;
    }

    public Identifier getNumFmt() {
        return null;
    }

    public double getPosition() {
        return 0;
    }

    public document.model.SaveToAlbumTask.ScalingValue getScaling() {
        return null;
    }

    public ChartElement getShapeFormat() {
        return null;
    }

    public ChartElement getShapeProperties() {
        return null;
    }

    public int getSide() {
        return 0;
    }

    public int getSkip() {
        return 0;
    }

    public Style getStyle() {
        return null;
    }

    public PlotArea getTextProperties() {
        return null;
    }

    public TextProps getTextProps() {
        return null;
    }

    public document.model.PortBox.TextStyleValue getTextStyle() {
        return null;
    }

    public int getTickLabelMode() {
        return 0;
    }

    public int getTickMark() {
        return 0;
    }

    public Object graph;

    public boolean hasAngle() {
        return false;
    }

    public boolean isAutoMajor() {
        return false;
    }

    public boolean isAutoMinor() {
        return false;
    }

    public boolean isAutoSkip() {
        return false;
    }

    public boolean isCategoryAxis() {
        return false;
    }

    public boolean isCompact() {
        return false;
    }

    public boolean isDeleted() {
        return false;
    }

    public boolean isDetached() {
        return false;
    }

    public boolean isFirst() {
        return false;
    }

    public boolean isLabelsHidden() {
        return false;
    }

    public boolean isStacked() {
        return false;
    }

    public boolean isVisibleFlag() {
        return false;
    }

    public static class NumberFormat {
        public Object setValue(String a0) {
            return null;
        }

        public boolean sourceLinked;
    }

    public Anchor numberFormatAnchor;

    public ChartContext output;

    public Object pass;

    public NodeProperties properties;

    public void setCrosses(int a0) {
    }

    public void setHidden(boolean a0) {
    }

    public static class TextStyleValue {
        public static class FormatValue {
            public document.model.PortBox.TextStyleValue.FormatValue.Rotation getRotation() {
                return null;
            }

            public static class Rotation {
                public double getDegrees() {
                    return 0;
                }
            }
        }

        public document.model.PortBox.TextStyleValue.FormatValue getFormat() {
            return null;
        }
    }

    public ChartTitle title;
}
