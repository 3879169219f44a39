// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseAction {
    public void applyEdit() {
    }

    public BaseAction(Object a0, boolean a1) {
    }

    public java.util.ArrayList collect(Node2 a0) {
        return null;
    }

    public java.util.ArrayList collect(int a0, Node2 a1) {
        return null;
    }

    public Node2 flow(Node2 a0) {
        return null;
    }

    public Object helper;

    public boolean isText;

    public Object target;

    public void writeRange() {
    }
}
