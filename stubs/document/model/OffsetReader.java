// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OffsetReader {
    public static app.io.NameIndex names;

    public static long readOffset(TextLayoutPlane a0, Theme a1) {
        return 0;
    }
}
