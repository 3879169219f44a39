// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Entry {
    public static class Clip {
        public Object base;

        public app.io.Matrix2 local;
    }

    public engine.Entry.Clip clip;

    public Entry(int a0, int a1, Rect a2, app.io.KeywordMap a3) {
    }

    public int getType() {
        return 0;
    }

    public int id;

    public static class Paint {
        public Object defaults;

        public Object state;
    }

    public engine.Entry.Paint paint;
}
