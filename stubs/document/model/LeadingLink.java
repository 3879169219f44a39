// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LeadingLink extends ContainerBox {
    public Object childHead;

    public int getOffset() {
        return 0;
    }

    public int getSize() {
        return 0;
    }
}
