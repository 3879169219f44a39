// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Transform extends app.io.Path.TransformValue {
    public float a;

    public boolean active;

    public float b;

    public Object convertUnits(MarkupGroup a0, int a1, int a2) {
        return null;
    }

    public float e;

    public Object f;

    public Object m;

    public void multiply(Transform a0) {
    }

    public Object n;

    public static class Pending {
        public util.EntryMap entries;
    }

    public app.io.Transform.Pending pending;

    public void rotateAt(long a0, float a1) {
    }

    public static Bounds2 scaleBounds(Bounds2 a0, float a1) {
        return null;
    }

    public Object scaleFactor;

    public void setTranslation(double a0, double a1, float a2) {
    }

    public void setTranslation(float a0, float a1) {
    }

    public void apply(Path2 a0, int a1, int a2) {
    }
}
