// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeBound {
    public Object isAfterNode() {
        return null;
    }

    public Object isInclusive() {
        return null;
    }

    public document.model.StyleBase.NodeValue node;
}
