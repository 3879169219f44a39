// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MainDocumentReader {
    public static Object defaultInstance;

    public common.BitmapHeader read() {
        return null;
    }
}
