// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WrapperNode extends SelectorNode {
    public Object child;

    public TextNode2 head;

    public WrapperNode(Object a0, Object a1) {
    }
}
