// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentLayout extends AbstractNode {
    public Document document;

    public DocumentLayout(ScopeSet a0) {
    }
}
