// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Drawing {
    public document.model.ElementProps attributes;

    public boolean hasContent() {
        return false;
    }

    public document.model.StyleBase.NodeValue node;

    public document.model.StyleOps properties;
}
