// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutBounds {
    public Object include(LayoutBounds a0) {
        return null;
    }

    public static boolean matches(io.SpanFilter a0) {
        return false;
    }

    public Region offset(int a0, int a1) {
        return null;
    }

    public app.io.Bounds rect;

    public document.model.LayoutBounds.SpanValue span;

    public static class SpanValue {
        public int end() {
            return 0;
        }
    }

    public LayoutBounds withWrap(Object a0, int a1, app.io.Bounds a2) {
        return null;
    }
}
