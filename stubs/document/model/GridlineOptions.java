// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GridlineOptions {
    public Object extensions;

    public ChartElement shapeProperties;

    public document.model.GridlineOptions.StyleValue style;

    public static class StyleValue extends Style {
    }
}
