// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SubDocumentNode {
    public document.model.SubDocumentNode.LinkValue link;

    public static class LinkValue {
    }
}
