// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SymbolCode25 {
    public Object exportMode;

    public Object fitToViewport;

    public static class RenderingOptions {
        public app.io.RenderingOptions resolve(RenderContext a0, boolean a1) {
            return null;
        }
    }

    public document.model.SymbolCode25.RenderingOptions renderingOptions;

    public int resourceMode;
}
