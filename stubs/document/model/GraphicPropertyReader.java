// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GraphicPropertyReader {
    public static <T> T read(ColumnSource a0, GraphicStyle a1) {
        return null;
    }
}
