// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PlotArea {
    public static class ChartArea {
        public boolean isEmpty() {
            return false;
        }
    }

    public TextBodyProps getBodyProps() {
        return null;
    }

    public document.model.PlotArea.ChartArea getChartArea() {
        return null;
    }

    public document.model.PlotArea.TextBodyValue getTextBody() {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public static class TextBodyValue {
        public document.model.PlotArea.TextBodyValue.Properties getProperties() {
            return null;
        }

        public static class Properties {
            public Object visible;
        }
    }
}
