// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RowNode implements ContentBuffer {
    public ParagraphList getContent() {
        return null;
    }

    public RowNode getFirstChild() {
        return null;
    }

    public app.io.IntList owner;

    public NodeProperties properties;
}
