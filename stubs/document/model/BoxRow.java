// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxRow extends ContainerBox {
    public Object captureState() {
        return null;
    }

    public Object flowed;

    public int getMinWidth() {
        return 0;
    }

    public boolean isVisible() {
        return false;
    }

    public Object refresh() {
        return null;
    }

    public Object storyOwner;
}
