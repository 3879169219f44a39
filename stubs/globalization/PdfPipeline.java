// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfPipeline {
    public document.model.Document2 document;

    public document.model.ParseContext holder;

    public PdfPipeline(int a0) {
    }

    public Object renderer;
}
