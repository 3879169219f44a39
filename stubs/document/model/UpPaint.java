// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UpPaint extends PaintStyle {
    public static app.io.TableDefaults defaults;

    public app.io.TextStyle style;
}
