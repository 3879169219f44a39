// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SegmentSpec {
    public Node3 anchor;

    public int length() {
        return 0;
    }
}
