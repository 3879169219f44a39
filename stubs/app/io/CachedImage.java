// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CachedImage {
    public Object data;

    public document.model.ListLabel.FormatValue format;

    public Object name;

    public ImageSize size;

    public document.model.Marker target;
}
