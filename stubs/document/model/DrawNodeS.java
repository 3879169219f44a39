// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DrawNodeS {
    public int getCount() {
        return 0;
    }

    public document.model.DrawNodeS.LineValue getLine(int a0) {
        return null;
    }

    public static class LineValue {
        public app.io.Bounds2 getBounds() {
            return null;
        }
    }
}
