// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Child extends document.model.Utils.FontFace implements document.model.PageHost {
    public void attach(java.util.ArrayList a0) {
    }

    public void setStyle(Object a0) {
    }

    public void accept(BookmarkHandle a0) {
    }

    public Bounds2 bounds;

    public Object destination;

    public int getKind() {
        return 0;
    }

    public Guard getSettings() {
        return null;
    }

    public int getSize() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public int index;

    public LayoutRecord layout;

    public Object owner;

    public boolean styled;

    public Object updateFlags(int a0) {
        return null;
    }
}
