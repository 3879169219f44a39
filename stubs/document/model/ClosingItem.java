// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public abstract class ClosingItem extends ChainableNode {
    public Object high;

    public int id;

    public Object low;
}
