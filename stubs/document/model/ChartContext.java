// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartContext extends SeriesContext {
    public Node3 anchor;

    public void append(char a0) {
    }

    public static class AttributesValue {
        public static class Values {
            public Integer get(int a0) {
                return null;
            }
        }

        public document.model.ChartContext.AttributesValue.Values values;
    }

    public static class AxisValue {
        public app.io.Bounds2 bounds;
    }

    public void clear() {
    }

    public void closeTag(String a0) {
    }

    public PortBox createEndBox(Integer a0, Integer a1) {
        return null;
    }

    public PortBox createStartBox(Integer a0) {
        return null;
    }

    public static class FormatValue {
        public static class Properties {
            public Object get(int a0) {
                return null;
            }
        }

        public document.model.ChartContext.FormatValue.Properties properties;
    }

    public document.model.ChartContext.AttributesValue getAttributes() {
        return null;
    }

    public document.model.ChartContext.AxisValue getAxis() {
        return null;
    }

    public app.io.Bounds2 getBounds(boolean a0) {
        return null;
    }

    public int getChartType() {
        return 0;
    }

    public int getDefaultOffset() {
        return 0;
    }

    public PortBox getEndPoint() {
        return null;
    }

    public document.model.ChartContext.FormatValue getFormat() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public PortBox getLowerBound() {
        return null;
    }

    public document.model.AbstractNode.OptionsValue getOptions() {
        return null;
    }

    public Object getParts() {
        return null;
    }

    public int getPointCount() {
        return 0;
    }

    public document.model.ChartContext.Series getSeries() {
        return null;
    }

    public ElementNode3 getSeriesGroup() {
        return null;
    }

    public document.model.ChartContext.SeriesList getSeriesList() {
        return null;
    }

    public document.model.ChartContext.SettingsValue getSettings() {
        return null;
    }

    public PortBox getStartPoint() {
        return null;
    }

    public PortBox getUpperBound() {
        return null;
    }

    public Object graph;

    public boolean is3d() {
        return false;
    }

    public boolean isBoxAnchored() {
        return false;
    }

    public boolean isDirectEdge() {
        return false;
    }

    public boolean isEdge() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isFloating() {
        return false;
    }

    public boolean isGroup() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isLabel() {
        return false;
    }

    public boolean isPlane() {
        return false;
    }

    public boolean isPolar() {
        return false;
    }

    public document.model.ElementNode2.LayoutValue layout;

    public static class Model {
        public document.Level getNodes() {
            return null;
        }
    }

    public document.model.ChartContext.Model model;

    public int offset;

    public void openTag(int a0, String a1) {
    }

    public Object orderAt(int a0) {
        return null;
    }

    public static class Plot {
        public PortBox endPointAt(Integer a0, Integer a1) {
            return null;
        }

        public PortBox startPointAt(Integer a0) {
            return null;
        }
    }

    public document.model.ChartContext.Plot plot;

    public BaseRenderer renderer;

    public void resetBounds() {
    }

    public static class Series {
        public <T> T get(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }

        public java.util.Iterator iterator() {
            return null;
        }
    }

    public static class SeriesList {
        public SaveTextDelayTask get(Object a0) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public static class SettingsValue {
        public document.model.ChartContext.SettingsValue.SeriesCollectionValue getSeriesCollection() {
            return null;
        }

        public static class Properties {
            public Boolean get(int a0) {
                return null;
            }
        }

        public document.model.ChartContext.SettingsValue.Properties properties;

        public static class SeriesCollectionValue {
            public ChartContext owner;
        }
    }

    public PortBox valueAxis() {
        return null;
    }

    public document.model.NodeBase.Properties getProperties() {
        return null;
    }
}
