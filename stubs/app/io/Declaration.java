// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Declaration extends Child {
    public void applyTransform(Matrix2 a0) {
    }

    public static class Body {
        public java.util.ArrayList items;

        public StateFactory paths;
    }

    public app.io.Declaration.Body body;

    public Guard clip() {
        return null;
    }

    public document.DiagramElement.Content content;

    public static <T> T create(Bounds2 a0) {
        return null;
    }

    public static <T> T create(long a0, Object a1) {
        return null;
    }

    public Declaration() {
    }

    public Declaration(Object a0, Object a1) {
    }

    public Declaration(Stream a0) {
    }

    public static class ExtraHue {
        public void apply(HslColor a0) {
        }

        public <T> T copy() {
            return null;
        }
    }

    public app.io.Declaration.ExtraHue extraHue;

    public StreamState fill;

    public Object fillColor;

    public static Declaration fromLongs(long[] a0, boolean a1, boolean a2) {
        return null;
    }

    public static Declaration fromBounds(Bounds2 a0) {
        return null;
    }

    public static Declaration fromPoints(long[] a0, boolean a1, boolean a2) {
        return null;
    }

    public Guard geometry;

    public Guard guard;

    public static class Hue {
        public Object flags;

        public document.model.Fill.Modifiers modifiers;
    }

    public app.io.Declaration.Hue hue;

    public LayoutRecord layout;

    public static Declaration line(Object a0, Object a1) {
        return null;
    }

    public static Declaration of(Bounds2 a0) {
        return null;
    }

    public static Object ofOutline(long[] a0, boolean a1, boolean a2) {
        return null;
    }

    public static Object ofRect(Bounds2 a0) {
        return null;
    }

    public Object outline;

    public PaintObject paint;

    public Object parent;

    public Guard path;

    public Object record;

    public Matrix2 scope;

    public void setScope(Matrix2 a0) {
    }

    public document.model.StyleBase.ShapeValue shape;

    public static class Shapes {
        public Object points;
    }

    public app.io.Declaration.Shapes shapes;

    public Object spec;

    public Object state;

    public util.SeekableStream stream;

    public Stream stroke;

    public Object strokeStyle;

    public TextStyle style;

    public LayoutRecord target;

    public Object tint;

    public Matrix2 transform;

    public Matrix2 transform(Matrix2 a0) {
        return null;
    }

    public Object value;

    public Declaration withPath(Guard a0) {
        return null;
    }
}
