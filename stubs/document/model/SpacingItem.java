// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface SpacingItem {
    document.model.SpacingItem.BodyValue body = null;

    public static class BodyValue {
        public Object getChildAt(int a0) {
            return null;
        }
    }

    Object cachedChildList = null;

    ChildList childList = null;

    default java.util.ArrayList collectNodes(Object a0) {
        return null;
    }

    ChildList content = null;

    app.io.FontFace first = null;

    Context2 firstPart = null;

    int fixedExtent = 0;

    Object format = null;

    default int getLeadingSpace() {
        return 0;
    }

    default int getTrailingSpace() {
        return 0;
    }

    int index = 0;

    void insertNode(Object a0, Node3 a1, ImageObject a2, boolean a3);

    default boolean isHidden() {
        return false;
    }

    public static class Last {
        public Object getParentNode() {
            return null;
        }
    }

    document.model.SpacingItem.Last last = null;

    Context2 lastPart = null;

    int maximumExtent = 0;

    default app.io.Bounds2 measure() {
        return null;
    }

    model.ItemOptions options = null;

    Object parent = null;

    Object pending = null;

    int preferredExtent = 0;

    NodeProperties properties = null;

    default Object removeImage(ImageObject a0) {
        return null;
    }
}
