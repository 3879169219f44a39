// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TypedNode extends ParentNode {
    public void appendChild(ShapeNode2 a0) {
    }

    public void detach() {
    }



    public int getNodeType() {
        return 0;
    }


    public boolean isLinked() {
        return false;
    }

    public int kind;

    public Object name;


    public void setDirty(boolean a0) {
    }

    public int storyType;

    public TypedNode(Document2 a0, Object a1) {
    }

    public int acceptFirstPass(DocumentVisitor a0) {
        return 0;
    }

    public int acceptSecondPass(DocumentVisitor a0) {
        return 0;
    }

    public boolean canContain(ContentItem a0) {
        return false;
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }
}
