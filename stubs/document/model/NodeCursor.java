// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeCursor {
    public boolean advance(boolean a0, boolean a1) {
        return false;
    }

    public java.util.ArrayList collectElements() {
        return null;
    }

    public ContentItem current() {
        return null;
    }

    public static String extract(Object a0, Object a1) {
        return null;
    }

    public LayoutNodeBase getCurrent() {
        return null;
    }

    public void handleNode(int a0) {
    }

    public boolean hasNext() {
        return false;
    }

    public boolean moveNext() {
        return false;
    }

    public boolean moveNext(boolean a0, boolean a1) {
        return false;
    }

    public boolean moveTo(Object a0) {
        return false;
    }

    public <T> T next() {
        return null;
    }

    public document.model.StyleBase.NodeValue node;

    public NodeCursor(Object a0, boolean a1) {
    }

    public void onEvent(int a0) {
    }

    public document.model.CursorStep.PositionValue position;

    public void removeCurrent() {
    }

    public boolean step(boolean a0, boolean a1) {
        return false;
    }
}
