// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class DocumentBuilderState {
    public DocumentBuilderState(StyleSet a0, int a1, DocumentRoot a2) {
    }
}
