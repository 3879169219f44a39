// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxMeasurer {
    public static void appendShape(Object a0, Object a1, Object a2, Object a3, int a4) {
    }

    public static boolean isOutOfRange(Object a0, int a1) {
        return false;
    }

    public static void applyFormat(app.io.Declaration a0, Object a1, Object a2, Object a3) {
    }

    public static void applyStyle(app.io.Declaration a0, Style a1, Object a2, PaintStyle a3, int a4) {
    }

    public static float computeDepth(AxisOwner a0, float a1, Object a2) {
        return 0;
    }

    public static double[] computeStackTotals(ChartModel a0) {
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

    public static void measure(app.io.Declaration a0, Object a1, Object a2, Object a3, Object a4) {
    }

    public static document.model.BoxMeasurer.MeasureFont measureFont(Object a0, ParseContext a1) {
        return null;
    }

    public static void paintShape(app.io.Declaration a0, Style a1, Color2 a2, Object a3, int a4) {
    }

    public static <T> T createTextElement(String a0) {
        return null;
    }

    public static TextElement createText(String a0) {
        return null;
    }
}
