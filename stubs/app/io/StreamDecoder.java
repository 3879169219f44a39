// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StreamDecoder extends LayoutCache {
    public static class Buffer {
        public int size() {
            return 0;
        }

        public void write(byte[] a0, int a1, int a2) {
        }
    }

    public app.io.StreamDecoder.Buffer buffer;

    public void finish() {
    }

    public Object objectId;

    public Object objectType;

    public boolean pending;

    public BookmarkTable table;

    public int totalSize;
}
