// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeScope extends app.io.Matrix2 {
    public NodeScope() {
    }

    public NodeScope(Document a0) {
    }
}
