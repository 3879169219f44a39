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

    public document.model.SaveToAlbumTask.ScalingValue getScaling() {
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

    public static class ScalingValue {
        public LayoutOption gapWidth;

        public Bounds getMax() {
            return null;
        }

        public Bounds getMin() {
            return null;
        }

        public Object max;

        public Object maximum;

        public Object min;

        public Object minimum;

        public Object orientation;
    }
}
