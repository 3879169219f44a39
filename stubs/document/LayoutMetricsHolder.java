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

    public float getBaseline() {
        return 0;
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

    public int getMax() {
        return 0;
    }

    public int getMin() {
        return 0;
    }

    public int getOffset() {
        return 0;
    }

    public int getPreferred() {
        return 0;
    }

    public boolean isCollapsible() {
        return false;
    }

    public String name;

    public double size;

    public Object y() {
        return null;
    }
}
