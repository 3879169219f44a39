// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TrailingLink extends ContainerBox {
    public Object childHead;

    public FlowPart first;

    public int getOffset() {
        return 0;
    }

    public boolean isEmpty() {
        return false;
    }

    public FlowPart last;
}
