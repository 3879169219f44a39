// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlWriter {
    public static class StyleRenderer {
        public void renderStyle(ShapeNode a0, int a1, int a2, StyleWriter2 a3) {
        }
    }

    public document.model.HtmlWriter.StyleRenderer styleRenderer;

    public css.StyleContext styles;

    public HtmlTagWriter tagWriter;
}
