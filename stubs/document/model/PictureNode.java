// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PictureNode {
    public PictureNode(Object a0, PictureDescriptor a1, RunAttributes a2) {
    }
}
