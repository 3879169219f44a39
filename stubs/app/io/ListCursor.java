// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ListCursor {
    public boolean hasNext() {
        return false;
    }

    public document.model.StyleProperty next() {
        return null;
    }
}
