// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LeadingLink extends Context2 {
    public Object childHead;

    public double getOffset() {
        return 0;
    }

    public document.model.NodeBase.Size getSize() {
        return null;
    }
}
