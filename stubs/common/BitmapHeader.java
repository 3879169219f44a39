// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class BitmapHeader {
    public int height;

    public static <T> T read(app.io.RawSource a0) {
        return null;
    }

    public int width;
}
