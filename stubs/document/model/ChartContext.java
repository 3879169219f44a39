// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartContext extends SeriesContext {
    public Node3 anchor;

    public void append(char a0) {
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

    public int getFormat() {
        return 0;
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

    public Object isBoxAnchored() {
        return null;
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

    public float[] offset;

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
        public NodeWrapper get(Object a0) {
            return null;
        }

        public <T> T size() {
            return null;
        }
    }

    public PortBox valueAxis() {
        return null;
    }
}
