// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TrendlineLabel {
    public Object extensions;

    public document.model.ElementNode2.LayoutValue layout;

    public Identifier numberFormat;

    public ChartElement shapeProperties;

    public Object text;

    public PlotArea textProperties;
}
