// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NestedContentNode extends CommentNode {
    public NestedContentNode(Object a0, int a1, Object a2, String a3, RunAttributes a4) {
    }
}
