// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageMeta {
    public Object shade;

    public LayoutGraph theme;

    public Object tint;
}
