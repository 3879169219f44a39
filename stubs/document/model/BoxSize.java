// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxSize {
    public static <T> T copy() {
        return null;
    }

    public int height;

    public double width;
}
