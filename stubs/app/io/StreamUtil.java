// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StreamUtil {
    public static <T> T copy(MemoryStream a0, java.io.OutputStream a1) {
        return null;
    }
}
