// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BookmarkHandle {
    public static float signOf(float a0) {
        return 0;
    }

    public void visit(Jump a0) {
    }

    public void enter(LayoutRecord a0) {
    }

    public void exit(LayoutRecord a0) {
    }
}
