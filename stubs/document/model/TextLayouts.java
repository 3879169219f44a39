// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextLayouts {
    public static TextSource createSource(Object a0) {
        return null;
    }

    public static app.io.Paint defaultPaint;

    public static int getFontSize(document.model.NodeBase.Properties a0, DrawContext a1) {
        return 0;
    }

    public static int getLineHeight(StyleSource a0, DrawContext a1) {
        return 0;
    }

    public static document.LayoutMetricsHolder getMetrics(StyleSource a0, DrawContext a1) {
        return null;
    }

    public static boolean isVisible(app.io.Declaration a0) {
        return false;
    }

    public static app.io.StreamState resolveFill(Object a0, Theme a1, int a2, app.io.Declaration a3) {
        return null;
    }

    public static void drawFrame(app.io.Declaration a0, app.io.Path a1, ShapeStyle a2, Theme a3) {
    }

    public static Object resolveLine(Object a0, Theme a1, int a2, boolean a3) {
        return null;
    }
}
