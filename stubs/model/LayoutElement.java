// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutElement {
    public int start;

    public Object head;

    public static void setBusy(Object a0, boolean a1) {
    }

    public model.LayoutElement getNext() {
        return null;
    }

    public int getPartType() {
        return 0;
    }

    public static class Context {
        public boolean isFixed() {
            return false;
        }
    }
}
