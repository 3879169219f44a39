// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementBase1 {
    public document.DiagramElement.Content content;

    public boolean hasRelativeSize() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public NodeProperties properties;
}
