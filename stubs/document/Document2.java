// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Document2 extends document.model.Document2 {
    public Object bookmarkOptions;

    public document.model.StyleCollection getStyles() {
        return null;
    }

    public app.io.WriterSettings settings;

    public document.model.StyleCollection styles;

    public String url;
}
