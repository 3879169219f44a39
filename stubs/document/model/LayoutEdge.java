// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutEdge {
    public static class End {
        public void attach(ChartContext a0) {
        }

        public Object bounds;

        public float getExtent() {
            return 0;
        }

        public long getIndex() {
            return 0;
        }

        public int getSide() {
            return 0;
        }

        public AxisState getState() {
            return null;
        }

        public UnitInfo getUnit() {
            return null;
        }

        public int group;

        public Object hidden;

        public boolean isDetached() {
            return false;
        }

        public boolean isVisibleFlag() {
            return false;
        }

        public Object kind;

        public int visible;
    }

    default document.model.LayoutEdge.End getEnd() {
        return null;
    }

    default PortBox getStart() {
        return null;
    }
}
