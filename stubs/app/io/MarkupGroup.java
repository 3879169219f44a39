// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MarkupGroup extends Child {
    public Child childAt(int a0) {
        return null;
    }

    public app.io.LayoutRecord.Children children;

    public void clear() {
    }

    public Guard clip;

    public MarkupGroup parent;

    public void removeAt(int a0) {
    }

    public Object standalone;

    public Matrix2 transform;
}
