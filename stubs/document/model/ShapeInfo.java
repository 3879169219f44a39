// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeInfo {
    public static class Extent {
        public TextDirection direction;

        public float width;

        public int getHeight() {
            return 0;
        }
    }

    public long extent;

    public boolean hasExtent;
}
