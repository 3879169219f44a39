// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Context2 {
    public Object base;

    public app.io.LayoutRecord.Clip clip;

    public app.io.Matrix2 local;

    public static class Total {
        public <T> T copy() {
            return null;
        }

        public void multiply(Object a0) {
        }
    }

    public engine.Context2.Total total;

    public boolean update() {
        return false;
    }
}
