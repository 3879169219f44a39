// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Image {

    public static engine.ImageRef.ImageValue create(Object a0, byte[] a1, ColorSpace a2) {
        return null;
    }
}
