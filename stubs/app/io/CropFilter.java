// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CropFilter {
    public ImageData apply(byte[] a0) {
        return null;
    }

    public boolean isEnabled() {
        return false;
    }
}
