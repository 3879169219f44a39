// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SaveTextDelayTask {
    public static class Categories {
        public ValueBase get(int a0) {
            return null;
        }
    }

    public static class CustomPoints {
        public boolean contains(int a0) {
            return false;
        }
    }

    public document.model.SaveTextDelayTask.CustomPoints customPoints;

    public document.model.SaveTextDelayTask.DefaultStyleValue defaultStyle() {
        return null;
    }

    public static class DefaultStyleValue {
        public document.model.LayoutBase.LineValue getLine() {
            return null;
        }

        public MarkerFormat getMarker() {
            return null;
        }
    }

    public document.model.SaveTextDelayTask.Categories getCategories() {
        return null;
    }

    public document.model.ShapeProperties.Values getValues() {
        return null;
    }

    public int index;

    public int pointCount() {
        return 0;
    }

    public boolean smoothed;

    public DelayedViewTask styleAt(int a0) {
        return null;
    }

    public ValueBase pointAt(int a0) {
        return null;
    }

    public int indexOf(ValueBase a0) {
        return 0;
    }
}
