// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseRenderer {
    public void addLabel(Object a0) {
    }

    public void addLabels(Object a0) {
    }

    public BaseRenderer(ChartContext a0) {
    }

    public Object chartContext;

    public static class ChildRenderer {
    }

    public util.EntryMap entries;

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

    public document.model.StyleBase.NodeValue node;
}
