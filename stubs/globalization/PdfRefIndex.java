// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfRefIndex extends document.model.LinkRule.References {
    public app.io.NameMap map;

    public PdfRefIndex(int a0) {
    }
}
