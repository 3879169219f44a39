// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SpacingItem extends FlowNode {
    public int getNodeType() {
        return 0;
    }

    public document.model.SpacingItem.BodyValue body;
    public int getLeftIndent() {
        return 0;
    }

    public int getFirstLineIndent() {
        return 0;
    }

    public static class BodyValue {
        public Object getChildAt(int a0) {
            return null;
        }
    }

    public Object cachedChildList;

    public ChildList childList;

    public java.util.ArrayList collectNodes(Object a0) {
        return null;
    }

    public ChildList content;

    public app.io.FontFace first;

    public Context2 firstPart;

    public int fixedExtent;

    public Object format;

    public int getLeadingSpace() {
        return 0;
    }

    public int getTrailingSpace() {
        return 0;
    }

    public int index;

    public boolean isHidden() {
        return false;
    }

    public static class Last {
        public Object getParentNode() {
            return null;
        }
    }

    public document.model.SpacingItem.Last last;

    public Context2 lastPart;

    public int maximumExtent;

    public app.io.Bounds2 measure() {
        return null;
    }

    public model.ItemOptions options;

    public Object parent;

    public Object pending;

    public int preferredExtent;

    public NodeProperties properties;

    public Object removeImage(ImageObject a0) {
        return null;
    }
}
