// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkCursor {
    public Object getX() {
        return null;
    }

    public Object next;

    public void attachShape(PositionedShape a0, boolean a1) {
    }
}
