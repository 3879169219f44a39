// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChildNodeCollection extends NodeCollection {
    public ChildNodeCollection(TableStart a0, int a1, boolean a2) {
    }
}
