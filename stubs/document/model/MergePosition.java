// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MergePosition {
    public MergePosition(Document a0, String a1, Object a2) {
    }
}
