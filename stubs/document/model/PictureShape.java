// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PictureShape {
    Object blipFill = null;

    default document.model.PictureShape.ImageData getImageData() {
        return null;
    }

    public static class ImageData {
        public int getSize() {
            return 0;
        }
    }

    GraphNode parent = null;
}
