// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TrendlineLabel {
    public Object extensions;

    public TextFormat2 layout;

    public Identifier numberFormat;

    public ChartElement shapeProperties;

    public PlotArea textProperties;
}
