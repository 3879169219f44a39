// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Geometry2 extends Result implements StreamState {
    public Object blend;

    public long center;

    public ByteState centerColor;

    public Object focusScales;

    public Geometry2() {
    }

    public Geometry2(Guard a0, long a1) {
    }

    public Matrix2 getTransform() {
        return null;
    }

    public static class InterpolationColors {
        public ByteState color;
    }

    public app.io.Geometry2.InterpolationColors[] interpolationColors;

    public long origin;

    public static class Outline {
        public <T> T copy() {
            return null;
        }
    }

    public app.io.Geometry2.Outline outline;

    public document.model.PathData path;

    public document.model.StyleBase.ShapeValue shape;

    public engine.ColorStop[] stops;

    public ByteState[] surroundColors;

    public Object transform;

    public int wrapMode;
}
