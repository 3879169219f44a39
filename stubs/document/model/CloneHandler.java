// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CloneHandler implements CloneOptions {
    public void visit(ContentItem a0, ContentItem a1) {
    }

    public CloneHandler(int a0, boolean a1) {
    }

    public Object node;
}
