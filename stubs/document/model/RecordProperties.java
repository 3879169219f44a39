// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RecordProperties {
    public static <T> T read(app.io.RawSource a0, boolean a1, int a2) {
        return null;
    }
}
