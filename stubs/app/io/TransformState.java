// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TransformState {
    public void applyTo(TransformState a0) {
    }

    public static class Matrix {
        public String translate(float a0, float a1, int a2) {
            return null;
        }
    }

    public app.io.TransformState.Matrix matrix;
}
