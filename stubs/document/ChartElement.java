// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ChartElement {
    public static <T> T copy() {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public Object shapeStyle;
}
