// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SaveToAlbumTask extends PortBox {
    public Object extensions;

    public Object getBaseTimeUnit() {
        return null;
    }

    public int getId() {
        return 0;
    }

    public int getLabelMode() {
        return 0;
    }

    public Object getMajorTimeUnit() {
        return null;
    }

    public AxisUnit getMajorUnit() {
        return null;
    }

    public AxisUnit getMinorUnit() {
        return null;
    }

    public Object getTickLabelSkip() {
        return null;
    }

    public Object getTickMarkSkip() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean isCategory() {
        return false;
    }

    public boolean isDate() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isMajorUnitAuto() {
        return false;
    }

    public boolean isMinorUnitAuto() {
        return false;
    }

    public boolean isTickLabelSkipAuto() {
        return false;
    }

    public NodeProperties properties;

    public static class Scaling {
        public Object gapWidth;

        public double getMax() {
            return 0;
        }

        public double getMin() {
            return 0;
        }

        public Object max;

        public Object min;
    }
}
