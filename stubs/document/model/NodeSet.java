// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeSet {
    public boolean hasChildren() {
        return false;
    }

    public java.util.Iterator iterator() {
        return null;
    }

    public boolean probing;
}
