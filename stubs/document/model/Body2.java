// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Body2 extends ParentNode {
    public Body2() {
    }

    public Body2(Document a0, int a1) {
    }

    public ShapeNode2 getFirst() {
        return null;
    }

    public ShapeNode2 resolve() {
        return null;
    }

    public void writeTo(Object a0) {
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }

    public int getNodeType() {
        return 0;
    }

    public ShapeNode2 getBodyNode() {
        return null;
    }
}
