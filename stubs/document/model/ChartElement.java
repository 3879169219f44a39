// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartElement {
    public Object copyValue() {
        return null;
    }

    public static class DataStyleValue {
        public static class FillValue2 {
            public int getFillType() {
                return 0;
            }
        }

        public document.model.ChartElement.DataStyleValue.FillValue2 getFill() {
            return null;
        }

        public void setFill(document.model.ChartElement.FillValue a0) {
        }
    }

    public Object effects;

    public Object extensions;

    public static class FillValue {
    }

    public document.model.ChartElement.DataStyleValue getDataStyle() {
        return null;
    }

    public document.model.ChartElement.FillValue getFill() {
        return null;
    }

    public document.model.ChartElement.HorizontalRule getHorizontalRule() {
        return null;
    }

    public document.model.LayoutBase.LineValue getLine() {
        return null;
    }

    public static class HorizontalRule {
        public boolean isEnabled() {
            return false;
        }
    }

    public boolean isEmpty() {
        return false;
    }

    public Object line;

    public Object scene3D;

    public Object shape3D;

    public Object style;

    public static <T> T copy() {
        return null;
    }

    public <T> T getShapeStyle() {
        return null;
    }

    public Object shapeStyle;

    public Object fill;
}
