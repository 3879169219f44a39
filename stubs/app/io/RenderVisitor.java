// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RenderVisitor {
    public void drawLoad(Load a0) {
    }

    public void drawShape(Declaration a0) {
    }

    public void drawText(Invoke a0) {
    }

    public BookmarkHandle handler;

    public RenderVisitor(int a0) {
    }
}
