// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkHandle extends Anchor {
    public BookmarkHandle() {
    }

    public BookmarkHandle(Bookmark a0) {
    }

    public BookmarkHandle(int a0, boolean a1) {
    }

    public Object end;

    public Object endHandler;

    public Object endIndex;

    public <T> T getStart() {
        return null;
    }

    public Object lock;

    public Object provider;

    public app.io.Matrix2 scope;

    public void setBottom(double a0) {
    }

    public void setLeft(double a0) {
    }

    public void setRight(double a0) {
    }

    public void setTop(double a0) {
    }

    public Object startHandler;

    public Object startIndex;

    public document.model.ElementCursor.TokenValue token;

    public Object value;
}
