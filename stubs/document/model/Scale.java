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

    public document.model.Scale.Spec heightSpec;

    public void layout() {
    }

    public Object measuredSize;

    public PendingChanges pending;

    public Object prepare() {
        return null;
    }

    public LayoutRoot root;

    public Scale() {
    }

    public Scale(LayoutRoot a0) {
    }

    public int secondaryBase;

    public int secondaryHeight;

    public int spacing;

    public Object split;

    public Object unit;

    public float width;

    public static class Spec {
        public float value;
    }

    public document.model.Scale.Spec widthSpec;
}
