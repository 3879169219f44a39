// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeqFieldNode extends AbstractNode {
    public SeqFieldNode(Object a0) {
    }

    public Object label;

    public Object text;
}
