// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ColorModel {
    public Object alpha;

    public ColorModel() {
    }

    public ColorModel(Object a0) {
    }

    public float hue;

    public float luminance;

    public float saturation;

    public ByteState toColor() {
        return null;
    }
}
