// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeBound {
    public boolean isAfterNode() {
        return false;
    }

    public boolean isInclusive() {
        return false;
    }

    public BaseNode4 node;
}
