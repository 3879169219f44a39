// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxMeasurer {
    public static void applyFormat(app.io.Declaration a0, Object a1, Object a2, Object a3) {
    }

    public static void applyStyle(app.io.Declaration a0, Style a1, Object a2, PaintStyle a3, int a4) {
    }

    public static float computeDepth(AxisOwner a0, float a1, Object a2) {
        return 0;
    }

    public static Object computeStackTotals(ChartModel a0) {
        return null;
    }

    public static String getContentText(ContentPart2 a0, int a1) {
        return null;
    }

    public static double[] getFactors(ParseContext a0) {
        return null;
    }

    public static int labelInterval(float a0, Object a1) {
        return 0;
    }

    public static class MeasureFont {
        public Object getLineHeight() {
            return null;
        }
    }

    public static document.model.BoxMeasurer.MeasureFont measureFont(Object a0, ParseContext a1) {
        return null;
    }

    public static class MeasureValue10 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public document.model.BoxMeasurer.MeasureValue10.SizeValue9 size;

        public static class SizeValue9 {
            public boolean vertical;
        }
    }

    public static class MeasureValue2 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public static class Size {
            public boolean vertical;
        }

        public document.model.BoxMeasurer.MeasureValue2.Size size;
    }

    public static class MeasureValue3 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public document.model.BoxMeasurer.MeasureValue3.SizeValue2 size;

        public static class SizeValue2 {
            public boolean vertical;
        }
    }

    public static class MeasureValue4 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public document.model.BoxMeasurer.MeasureValue4.SizeValue3 size;

        public static class SizeValue3 {
            public boolean vertical;
        }
    }

    public static class MeasureValue5 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public document.model.BoxMeasurer.MeasureValue5.SizeValue4 size;

        public static class SizeValue4 {
            public boolean vertical;
        }
    }

    public static class MeasureValue6 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public document.model.BoxMeasurer.MeasureValue6.SizeValue5 size;

        public static class SizeValue5 {
            public boolean vertical;
        }
    }

    public static class MeasureValue7 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public document.model.BoxMeasurer.MeasureValue7.SizeValue6 size;

        public static class SizeValue6 {
            public boolean vertical;
        }
    }

    public static class MeasureValue8 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public document.model.BoxMeasurer.MeasureValue8.SizeValue7 size;

        public static class SizeValue7 {
            public boolean vertical;
        }
    }

    public static class MeasureValue9 {
        public float baseline;

        public float getHeight() {
            return 0;
        }

        public document.model.BoxMeasurer.MeasureValue9.SizeValue8 size;

        public static class SizeValue8 {
            public boolean vertical;
        }
    }

    public static void paintShape(app.io.Declaration a0, Style a1, Color2 a2, Object a3, int a4) {
    }
}
