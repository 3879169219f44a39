// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeInfo {
    public static class Extent {
        public TextDirection direction;

        public float width;
    }

    public long extent;

    public boolean hasExtent;
}
