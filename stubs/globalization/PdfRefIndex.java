// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfRefIndex extends document.model.LinkRule.References {
    public java.util.HashMap map;

    public PdfRefIndex(int a0) {
    }
}
