// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutItem {
    public LayoutItem findPrevious() {
        return null;
    }

    public int getPlacement() {
        return 0;
    }

    public boolean isVisible() {
        return false;
    }

    public Object next;

    public Object parent;
}
