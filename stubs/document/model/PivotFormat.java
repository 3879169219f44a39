// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PivotFormat {
    public DataLabel dataLabel;

    public Object extensions;

    public int index;

    public MarkerHolder marker;

    public ChartElement shapeProperties;

    public PlotArea textProperties;
}
