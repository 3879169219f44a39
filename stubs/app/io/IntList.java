// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntList extends document.model.ModelElement {
    public String add(int a0) {
        return null;
    }

    public void addAll(IntList a0) {
    }

    public Object block;

    public Bounds2 bounds;

    public void clear() {
    }

    public static <T> T copy() {
        return null;
    }

    public int count;

    public Object current;

    public document.Document2 document;

    public document.model.MoveRange firstMoveRange() {
        return null;
    }

    public int get(int a0) {
        return 0;
    }

    public document.model.ViewElement getView() {
        return null;
    }

    public document.model.Block.Host host;

    public IntList() {
    }

    public IntList(int a0) {
    }

    public IntList(int a0, int a1) {
    }

    public boolean isRemoved() {
        return false;
    }

    public Object removeAt(int a0) {
        return null;
    }

    public document.model.MoveRange secondMoveRange() {
        return null;
    }

    public void set(int a0, int a1) {
    }

    public void setAt(int a0, int a1) {
    }

    public int size;

    public document.model.LayoutGraph theme;

    public app.io.SortedList.ValuesValue values;
}
