// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ConversionContext {
    public void beginBlock() {
    }

    public document.Document2 document;

    public Object setCurrentNode(Paragraph a0) {
        return null;
    }

    public ParentNode currentNode() {
        return null;
    }
}
