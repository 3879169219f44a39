// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ZipArchive {
    public void close() {
    }

    public ZipEntryCursor entries;

    public SeekableStream openEntry() {
        return null;
    }

    public static Object SIGNATURE;

    public ZipArchive(ByteSource a0) {
    }
}
