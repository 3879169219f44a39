// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class HslColor {
    public void combine(int a0, HslColor a1) {
    }

    public HslColor copy() {
        return null;
    }

    public HslColor() {
    }

    public HslColor(float a0, float a1, float a2, float a3, float a4, float a5) {
    }

    public boolean isSimple() {
        return false;
    }

    public float scale;

    public Object scale(float a0, float a1) {
        return null;
    }

    public double scale(float a0, float a1, int a2) {
        return 0;
    }

    public void skew(float a0, int a1) {
    }

    public float[] toFloats() {
        return null;
    }

    public void multiply(HslColor a0) {
    }

    public Bounds2 transform(Object a0) {
        return null;
    }

    public HslColor invert() {
        return null;
    }

    public boolean isIdentity() {
        return false;
    }

    public Bounds2 transformRect(Bounds2 a0) {
        return null;
    }

    public String translate(float a0, float a1, int a2) {
        return null;
    }
}
