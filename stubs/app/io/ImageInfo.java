// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageInfo {
    public float getHeight() {
        return 0;
    }

    public <T> T getWidth() {
        return null;
    }

    public int offsetX;

    public int offsetY;

    public double resolutionX;

    public double resolutionY;
}
