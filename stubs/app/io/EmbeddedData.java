// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EmbeddedData {
    public static <T> T read(RawSource a0, Object a1) {
        return null;
    }
}
