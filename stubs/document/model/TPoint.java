// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TPoint extends document.model.ElementNode2.LayoutValue {
    public boolean hasHeight() {
        return false;
    }

    public boolean hasWidth() {
        return false;
    }

    public int height;

    public float width;

    public double x;

    public Object xMode;

    public int y;

    public Object yMode;
}
