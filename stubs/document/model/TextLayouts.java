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

    public static int getLineHeight(FieldBlock a0, DrawContext a1) {
        return 0;
    }

    public static document.LayoutMetricsHolder getMetrics(FieldBlock a0, DrawContext a1) {
        return null;
    }

    public static Object resolveLine(Object a0, Theme a1, int a2, boolean a3) {
        return null;
    }
}
