// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeWriter {
    public static <T> T write(Object a0, app.io.RawSource a1) {
        return null;
    }
}
