// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LayoutMetricsHolder extends BoxMetrics {
    public int after;

    public int before;

    public int between;

    public float fontSize;

    public float getAscent() {
        return 0;
    }

    public Object getBaseline() {
        return null;
    }

    public float getDescent() {
        return 0;
    }

    public float getHeight() {
        return 0;
    }

    public float getLineHeight() {
        return 0;
    }

    public double getMax() {
        return 0;
    }

    public double getMin() {
        return 0;
    }

    public int getOffset() {
        return 0;
    }

    public Object getPreferred() {
        return null;
    }

    public Object isCollapsible() {
        return null;
    }

    public Object name;

    public Object size;

    public Object y() {
        return null;
    }
}
