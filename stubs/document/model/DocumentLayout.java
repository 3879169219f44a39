// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentLayout extends AbstractNode {
    public document.Document2 document;

    public DocumentLayout(ScopeSet a0) {
    }
}
