// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExpressionBase {
    public boolean acceptsChild(DocNode a0) {
        return false;
    }

    public void addChild(Node a0) {
    }

    public void adoptRange(Node a0, Object a1, CompositeNode a2) {
    }

    public void appendChild(CompositeNode a0) {
    }

    public static class ChildNodes {
        public Object clear() {
            return null;
        }
    }

    public static class Content {
        public void appendChild(Object a0) {
        }

        public int getType() {
            return 0;
        }

        public Object toNode(boolean a0) {
            return null;
        }

        public boolean accept(AbstractWalker a0) {
            return false;
        }
    }

    public ExpressionBase() {
    }

    public ExpressionBase(int a0) {
    }

    public Node firstChild;

    public Fragment[] fragments;

    public document.model.ExpressionBase.ChildNodes getChildNodes() {
        return null;
    }

    public DocNode getFirstChild() {
        return null;
    }

    public DocNode getLastChild() {
        return null;
    }

    public Object getTrailingChild() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean hasChildNodes() {
        return false;
    }

    public void insertChild(Object a0, Object a1, boolean a2) {
    }

    public Node lastChild;

    public Object media;

    public int style;

    public String url;
}
