// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfLinkObject {
    public document.model.Container.BodyValue body;
}
