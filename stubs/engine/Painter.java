// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Painter {
    public static class Accumulated {
        public engine.Painter.Accumulated intersect(app.io.PathShape a0) {
            return null;
        }
    }

    public engine.Painter.Accumulated accumulated;

    public app.io.PathShape clip;

    public Object guard;

    public void refresh() {
    }
}
