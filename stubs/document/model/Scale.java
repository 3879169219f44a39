// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Scale extends app.io.LineMetrics {
    public Object ascent;

    public Object base;

    public boolean complete;

    public Marker3 createMarker(int a0) {
        return null;
    }

    public Object descent;

    public Object finish() {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public int height;

    public void layout() {
    }

    public Object prepare() {
        return null;
    }

    public Scale() {
    }

    public Scale(LayoutRoot a0) {
    }

    public Object secondaryBase;

    public Object secondaryHeight;

    public int spacing;

    public Object unit;

    public double width;
}
