// Stand-in for a missing part of the document engine: only what its callers use.
package css;

public class StyleContext {
    public void applyStyle(document.model.StyleWriter2 a0) {
    }

    public Object imageContext;

    public document.model.ExportOptions options;
}
