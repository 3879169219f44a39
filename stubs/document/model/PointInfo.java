// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PointInfo extends EdgeStyle {
    public Object getLink() {
        return null;
    }

    public Settings settings;

    public boolean showsPercent() {
        return false;
    }

    public boolean showsValue() {
        return false;
    }
}
