// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class ImageData {
    public static byte[] unwrap(byte[] a0) {
        return null;
    }
}
