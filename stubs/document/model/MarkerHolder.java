// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MarkerHolder {
    public static class Attrs {
        public void set(int a0, Object a1) {
        }
    }

    public document.model.MarkerHolder.Attrs attrs;

    public char charAt(int a0) {
        return 0;
    }

    public <T> T copy() {
        return null;
    }

    public app.io.Bounds2 getBounds(long a0, float a1) {
        return null;
    }

    public ChartElement getShapeProperties() {
        return null;
    }

    public int getStyle() {
        return 0;
    }

    public int getSymbol() {
        return 0;
    }

    public document.model.MarkerHolder.Target getTarget() {
        return null;
    }

    public boolean isVisible() {
        return false;
    }

    public int length() {
        return 0;
    }

    public AxisHolder properties;

    public static class Target {
        public document.model.ChartSpace.DataStyleValue getDataStyle() {
            return null;
        }
    }
}
