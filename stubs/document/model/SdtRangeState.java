// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SdtRangeState {
    public Object blockNodes;

    public Object blockParents;

    public Object blocks;

    public Object lastNode;

    public <T> T targetAt(int a0) {
        return null;
    }

    public void track(Object a0, Object a1) {
    }

    public void moveNode(int a0, ShapeNode2 a1) {
    }

    public java.util.ArrayList nodesAt(int a0) {
        return null;
    }

    public Object pendingShapes;

    public Object sdt;

    public Object shapeParents;
}
