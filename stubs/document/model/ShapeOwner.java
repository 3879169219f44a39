// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeOwner {
    public ParseContext context;

    public int getAlignment() {
        return 0;
    }

    public int index;

    public static common.DateTime normalize() {
        return null;
    }

    public ExportOptions options;

    public float spacing;

    public ElementStyle style;
}
