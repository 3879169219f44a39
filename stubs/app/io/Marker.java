// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Marker extends Child {
    public app.io.LayoutRecord.Children children;

    public void clear() {
    }

    public int flags;

    public Child getChild(int a0) {
        return null;
    }

    public int id;

    public Marker(int a0) {
    }

    public Cloneable payload;

    public void setChildren(java.util.ArrayList a0) {
    }
}
