// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChainedLayout {
    public ChainedLayout(Document2 a0, Document2 a1, RenderContext a2) {
    }

    public ContentItem run(ContentItem a0, boolean a1, CloneOptions a2) {
        return null;
    }

}
