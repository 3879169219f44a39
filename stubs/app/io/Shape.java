// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Shape extends android.graphics.Path {
    public static android.graphics.RectF bounds(Shape a0, boolean a1) {
        return null;
    }

    public int getType() {
        return 0;
    }

    public int order;

    public Object segmentAt(int a0) {
        return null;
    }

    public document.model.NodeBase.Segments segments;
}
