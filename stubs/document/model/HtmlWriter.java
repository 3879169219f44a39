// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlWriter {
    public static class StyleRenderer {
    }

    public document.model.HtmlWriter.StyleRenderer styleRenderer;

    public BlockList styles;

    public HtmlTagWriter tagWriter;
}
