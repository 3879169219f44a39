// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PortBox extends app.io.IntList {
    public static class Attrs {
        public void set(int a0, Object a1) {
        }
    }

    public document.model.PortBox.Attrs attrs;

    public app.io.Bounds2 bounds;

    public ChartContext chart;

    public ParseContext context;

    public Object getAxisId() {
        return null;
    }

    public Object getAxisPosition() {
        return null;
    }

    public int getAxisType() {
        return 0;
    }

    public PortBox getBackItem() {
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

    public int getKey() {
        return 0;
    }

    public Object getLabelOffset() {
        return null;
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

    public document.model.BlockNode.ShapeFormat getShapeFormat() {
        return null;
    }

    public ChartElement getShapeProperties() {
        return null;
    }

    public boolean getSide() {
        return false;
    }

    public Object getSkip() {
        return null;
    }

    public int getState() {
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

    public Object isAutoMajor() {
        return null;
    }

    public Object isAutoMinor() {
        return null;
    }

    public Object isAutoSkip() {
        return null;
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

    public Object isLabelsHidden() {
        return null;
    }

    public boolean isVisibleFlag() {
        return false;
    }

    public static class NumberFormat {
        public Object setValue(String a0) {
            return null;
        }

        public Object sourceLinked;
    }

    public Anchor numberFormatAnchor;

    public ChartContext output;

    public Object pass;

    public NodeProperties properties;

    public void setCrosses(int a0) {
    }

    public void setHidden(boolean a0) {
    }

    public static class State {
        public int getCount() {
            return 0;
        }

        public LevelRange getLevels() {
            return null;
        }

        public Object getStep() {
            return null;
        }
    }

    public static class TextStyleValue {
        public <T> T getFormat() {
            return null;
        }
    }

    public ChartTitle title;
}
