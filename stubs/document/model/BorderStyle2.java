// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderStyle2 {
    public Object dash;

    public static float dashedLength(float a0, int a1) {
        return 0;
    }

    public static Object DEFAULT_STYLE;

    public Object endArrow;

    public boolean explicit;

    public app.io.ByteState getColor() {
        return null;
    }

    public <T> T getKind() {
        return null;
    }

    public Object getPaint() {
        return null;
    }

    public Object getShadow() {
        return null;
    }

    public int getSpacing() {
        return 0;
    }

    public boolean isVisible() {
        return false;
    }

    public static class LineStyle {
        public boolean isNone() {
            return false;
        }
    }

    public document.model.BorderStyle2.LineStyle lineStyle;

    public double lineWidth;

    public static app.io.LineMetrics METRICS;

    public static BorderStyle2 NONE;

    public Object reset() {
        return null;
    }

    public boolean sameAs(Object a0) {
        return false;
    }

    public void setDirty(boolean a0) {
    }

    public void setItalic(boolean a0) {
    }

    public void setLineStyle(int a0) {
    }

    public void setLineWidth(double a0, boolean a1) {
    }

    public Object setOffset(double a0, boolean a1) {
        return null;
    }

    public void setPaint(app.io.ByteState a0) {
    }

    public void setWidth(Object a0, boolean a1) {
    }

    public Object startArrow;

    public int width;
}
