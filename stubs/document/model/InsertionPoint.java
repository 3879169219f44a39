// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class InsertionPoint {
    public ShapeNode2 getNode() {
        return null;
    }

    public PropertyNode lastRun;
}
