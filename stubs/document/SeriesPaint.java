// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class SeriesPaint {
    public static SeriesPaint copy() {
        return null;
    }

    public ChartElement getStyle() {
        return null;
    }
}
