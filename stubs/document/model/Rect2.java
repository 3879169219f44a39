// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Rect2 {
    public double bottom;

    public static <T> T copy() {
        return null;
    }

    public double left;

    public <T> T resolve(Object a0) {
        return null;
    }

    public double right;

    public double top;
}
