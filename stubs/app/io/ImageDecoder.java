// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageDecoder {
    public void decode(boolean a0, boolean a1) {
    }

    public byte[] output;

    public ImageDecoder(document.model.ValueHolder a0, ImageData a1) {
    }
}
