// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeConverter {
    public NodeConverter(Document a0, BaseNode2 a1, int a2) {
    }
}
