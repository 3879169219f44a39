// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CachedImage {
    public byte[] data;

    public int format;

    public String name;

    public ImageSize size;

    public WriterBase target;

    public CachedImage(WriterBase a0, int a1) {
    }
}
