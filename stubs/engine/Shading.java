// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Shading implements document.model.LayoutBase.Data {
    public Object extra;

    public static class Target {
        public void draw(Object a0, app.io.Matrix2 a1, Object a2, Object a3) {
        }
    }

    public engine.Shading.Target target;

    public Shading(Object a0, app.io.Matrix2 a1, long a2) {
    }
}
