// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageMapHandler {
    public void flush() {
    }

    public ImageMapHandler(Document a0) {
    }
}
