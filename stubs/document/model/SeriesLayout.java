// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesLayout {
    public SeriesLayout(ItemLayout a0, DataSeries a1, LayoutContext2 a2, int a3, Integer a4) {
    }

    public static app.io.StreamState applyGradient(app.io.StreamState a0, boolean a1, app.io.Bounds2 a2) {
        return null;
    }

    public static app.io.StreamState applyShade(app.io.StreamState a0, float a1) {
        return null;
    }

    public static Object applyTint(Object a0, int a1) {
        return null;
    }

    public static class BackTransform {
        public long transformPoint(long a0) {
            return 0;
        }

        public app.io.Bounds2 transformRect(app.io.Bounds2 a0) {
            return null;
        }
    }

    public document.model.SeriesLayout.BackTransform backTransform;

    public ParseContext context;

    public app.io.Child createFace(Object a0, boolean a1, int a2, float a3) {
        return null;
    }

    public app.io.Child face(long[] a0, boolean a1, int a2, float a3) {
        return null;
    }

    public static class FrontTransform {
        public long transformPoint(long a0) {
            return 0;
        }

        public app.io.Bounds2 transformRect(app.io.Bounds2 a0) {
            return null;
        }
    }

    public document.model.SeriesLayout.FrontTransform frontTransform;

    public <T> T offset(long[] a0) {
        return null;
    }

    public long[] project(long[] a0) {
        return null;
    }

    public static class Series {
        public Object getPointFormat(int a0) {
            return null;
        }

        public int index;

        public int size() {
            return 0;
        }
    }

    public document.model.SeriesLayout.Series series;

    public static float[] shades(long[] a0) {
        return null;
    }

    public document.model.SeriesLayout.TransformValue transform;

    public static class TransformValue {
        public long apply(long a0) {
            return 0;
        }
    }
}
