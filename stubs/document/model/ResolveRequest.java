// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ResolveRequest extends NodeScope {
    public globalization.PdfNameFactory.Create.Value getValue() {
        return null;
    }

    public ResolveRequest(Object a0) {
    }
}
