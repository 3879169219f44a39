// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentStack {
    public ContentStack(int a0) {
    }

    public FieldInfo current() {
        return null;
    }

    public void endHyperlink() {
    }

    public Object fieldDepths;

    public support.FieldStack fieldStack;

    public boolean handle(Object a0) {
        return false;
    }

    public boolean isSuppressed() {
        return false;
    }

    public Object parent;

    public Object startHyperlink(Object a0, Object a1, Object a2, Object a3, Object a4, boolean a5) {
        return null;
    }

    public Object writer;
}
