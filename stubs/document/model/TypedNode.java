// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TypedNode {
    public void appendChild(ShapeNode2 a0) {
    }

    public void detach() {
    }

    public Document2 getDocument() {
        return null;
    }

    public <T> T getFirstChild() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public boolean hasLastChild() {
        return false;
    }

    public boolean isLinked() {
        return false;
    }

    public int kind;

    public Object name;

    public void removeAllChildren() {
    }

    public void setDirty(boolean a0) {
    }

    public int storyType;

    public TypedNode(Document2 a0, Object a1) {
    }
}
