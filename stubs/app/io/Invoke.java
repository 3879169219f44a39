// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Invoke extends Child {
    public Object area;

    public Bounds2 bounds() {
        return null;
    }

    public Guard clip() {
        return null;
    }

    public ByteState fill;

    public FontInstance font;

    public static class Format {
        public boolean isRightToLeft() {
            return false;
        }
    }

    public static app.io.Invoke.Format format;

    public float getOriginY() {
        return 0;
    }

    public Guard guard;

    public boolean hidden;

    public document.model.HslColor.Hue hue;

    public int position;

    public Invoke(Object a0, Object a1, Object a2, Object a3, Object a4, long a5, float a6, boolean a7) {
    }

    public Invoke(ShapeRef a0, StreamState a1, long a2, String a3) {
    }

    public static class Matrix {
        public Object invert() {
            return null;
        }
    }

    public HslColor matrix;

    public int origin;

    public Declaration outline;

    public long packed;

    public LayoutRecord parent;

    public Matrix2 scope;

    public boolean skipped;

    public ByteState stroke;

    public TextStyle style;

    public String text;

    public <T> T textTransform() {
        return null;
    }
}
