// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Path extends Child {
    public void addHint(document.model.RenderHint a0) {
    }

    public app.io.LayoutRecord.Children children;

    public app.io.LayoutRecord.Clip clip;

    public Path parent;

    public app.io.Path.TransformValue transform;

    public static class TransformValue {
        public void rotate(Object a0, float a1) {
        }

        public String translate(float a0, float a1) {
            return null;
        }

        public void translate(int a0, float a1, int a2) {
        }
    }
}
