// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CachedImage {
    public byte[] data;

    public document.model.ListLabel.FormatValue format;

    public String name;

    public ImageSize size;

    public WriterBase target;
}
