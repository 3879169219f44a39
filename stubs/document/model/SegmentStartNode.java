// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SegmentStartNode {
    public SegmentStartNode(Object a0, String a1, int a2) {
    }
}
