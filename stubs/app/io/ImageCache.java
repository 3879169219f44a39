// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageCache {
    public <T> T get(ByteKey a0) {
        return null;
    }

    public ImageCache(int a0) {
    }

    public void put(ByteKey a0, String a1, boolean a2) {
    }
}
