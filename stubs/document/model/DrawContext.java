// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DrawContext {
    public app.io.IntList owner;

    public int pageHeight;

    public document.model.DrawContext.TextMetricsValue textMetrics;

    public static class TextMetricsValue {
        public int height;
    }
}
