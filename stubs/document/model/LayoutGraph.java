// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutGraph {
    public static class Axes {
        public static class All {
            public java.util.Iterator iterator() {
                return null;
            }
        }

        public void applyOption(int a0) {
        }

        public void clear() {
        }

        public document.model.LayoutGraph.Axes.All getAll() {
            return null;
        }

        public void put(boolean a0, PortBox a1, Object a2) {
        }
    }

    public document.model.LayoutGraph.Axes axes;

    public static class AxisSet {
        public static class View {
            public Object rightAngleAxes;
        }

        public document.model.LayoutGraph.AxisSet.View view;
    }

    public document.model.LayoutGraph.AxisSet axisSet;

    public static class ChartTypes {
        public void clear() {
        }
    }

    public document.model.LayoutGraph.ChartTypes chartTypes;

    public static class Edges {
        public java.util.ArrayList entries() {
            return null;
        }
    }

    public document.model.LayoutGraph.Edges edges;

    public ChartContext getChartType() {
        return null;
    }

    public ChartElement getLayoutCache() {
        return null;
    }

    public java.util.ArrayList getNodes() {
        return null;
    }

    public document.model.LayoutGraph.Primary getPrimary() {
        return null;
    }

    public document.model.LayoutGraph.SettingsValue getSettings() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public boolean isAutoLayout() {
        return false;
    }

    public boolean isCompact() {
        return false;
    }

    public SaveToAlbumTask itemAt(int a0) {
        return null;
    }

    public static interface Items {
        String add(int a0, Object a1);

        void append(Object a0, int a1);

        Object get(int a0);

        int size();
    }

    public java.util.ArrayList items;

    public document.model.ElementNode2.LayoutValue layout;

    public document.model.UpdateContext.Nodes nodes;

    public static class Primary {
        public boolean isLabel() {
            return false;
        }

        public boolean isPlane() {
            return false;
        }
    }

    public SaveToAlbumTask rangeAt(int a0, int a1) {
        return null;
    }

    public static class SettingsValue {
        public boolean isEnabled() {
            return false;
        }
    }
}
