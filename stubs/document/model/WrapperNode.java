// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WrapperNode implements SelectorNode {
    public Object child;

    public LinkedNode head;

    public WrapperNode(Selector a0, SelectorNode a1) {
    }
}
