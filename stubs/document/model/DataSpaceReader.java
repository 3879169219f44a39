// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DataSpaceReader {
    public static String readString(app.io.RawSource a0) {
        return null;
    }

    public static void readVersion(app.io.RawSource a0) {
    }
}
