// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapePosition {
    public static app.io.Bounds2 adjust(Object a0) {
        return null;
    }

    public boolean back;

    public boolean front;
}
