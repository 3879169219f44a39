// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Body2 {
    public Body2(Document a0, int a1) {
    }

    public ShapeNode2 getFirst() {
        return null;
    }

    public document.model.Body2.LastSignificantChild getLastSignificantChild() {
        return null;
    }

    public static class LastSignificantChild extends TableNode {
        public int getNodeType() {
            return 0;
        }
    }

    public ShapeNode2 resolve() {
        return null;
    }

    public void writeTo(Object a0) {
    }

    public Object getOwner() {
        return null;
    }
}
