// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunGroup {
    public java.util.Iterator iterator() {
        return null;
    }

    public boolean rightToLeft;

    public RunGroup(boolean a0) {
    }

    public document.model.NodeBase.Segments segments;
}
