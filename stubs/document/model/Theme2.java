// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Theme2 {
    public Color2 color;

    public static <T> T copy() {
        return null;
    }

    public Object extensions;

    public document.model.ChartElement getShapeProperties() {
        return null;
    }

    public SeriesData pictureOptions;

    public double thickness;
}
