// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageInfo {

    public ImageInfo(Object a0, MathElement a1, PropertyCollection a2) {
    }
}
