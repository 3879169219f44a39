// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ClrColorNode {
    public Object embedFonts;

    public Object fallbackFont;

    public app.io.StringMap fontMappings;

    public static class RenderingOptions {
        public app.io.RenderingOptions resolve(RenderContext a0, boolean a1) {
            return null;
        }
    }

    public document.model.ClrColorNode.RenderingOptions renderingOptions;
}
