// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RenderVisitor extends BookmarkHandle {
    public void drawLoad(Load a0) {
    }

    public void drawShape(Declaration a0) {
    }

    public void drawText(Invoke a0) {
    }

    public BookmarkHandle handler;

    public RenderVisitor(int a0) {
    }

    public void collectScope(Object a0) {
    }

    public void applyShading(IdToken a0) {
    }

    public void beginGroup(Path2 a0) {
    }

    public void beginLayer(Path2 a0) {
    }

    public void closeWriter(Path2 a0) {
    }

    public void drawRectangle(Load a0) {
    }

    public void flushWriter(Path2 a0) {
    }

    public void restoreState(Path2 a0) {
    }

    public void saveState(Path2 a0) {
    }
}
