// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseRenderer {
    public void addItem(Object a0) {
    }

    public void addLabel(Object a0) {
    }

    public void addLabels(Object a0) {
    }

    public BaseRenderer(ChartContext a0) {
    }

    public ChartContext chart;

    public Object chartContext;

    public Object chartData;

    public static class ChildRenderer {
        public void draw(ItemLayout a0, LayoutContext2 a1) {
        }
    }

    public java.util.ArrayList entries;

    public app.io.IntList extra;

    public document.model.BaseRenderer.ChildRenderer getChildRenderer() {
        return null;
    }

    public DataSeries getEndBorder() {
        return null;
    }

    public DataSeries getInsideBorder() {
        return null;
    }

    public document.model.BaseRenderer.PlotAreaValue getPlotArea() {
        return null;
    }

    public ShapeNode node;

    public static class Overlay {
    }

    public document.model.BaseRenderer.Overlay overlay() {
        return null;
    }

    public ChartContext owner;

    public static class PlotAreaValue {
    }

    public void render(ItemLayout a0, LayoutContext2 a1) {
    }
}
