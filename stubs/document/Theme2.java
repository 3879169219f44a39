// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Theme2 {
    public Object extensions;

    public document.model.ChartElement getShapeProperties() {
        return null;
    }

    public Object pictureOptions;

    public double thickness;
}
