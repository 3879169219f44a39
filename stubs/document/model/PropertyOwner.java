// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyOwner {
    public PropertyOwner cloneShading() {
        return null;
    }

    public int getScaleMode() {
        return 0;
    }

    public double getScaleX() {
        return 0;
    }

    public double getScaleY() {
        return 0;
    }
}
