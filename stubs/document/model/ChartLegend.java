// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartLegend {
    public int alignment;

    public ChartLegend(Object a0) {
    }

    public document.model.ChartLegend.EntryListValue entryList;

    public static class EntryListValue {
        public app.io.StateFactory items;
    }

    public Object extensions;

    public Object getShapeFormat() {
        return null;
    }

    public ChartElement getShapeProperties() {
        return null;
    }

    public PlotArea getTextProperties() {
        return null;
    }

    public TextFormat2 layout;

    public Object overlay;

    public int position;

    public int positionEx;
}
