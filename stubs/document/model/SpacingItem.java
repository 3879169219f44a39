// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SpacingItem {
    public Object cachedChildList;

    public ChildList childList;

    public java.util.ArrayList collectNodes(Object a0) {
        return null;
    }

    public document.DiagramElement.Content content;

    public app.io.FontFace first;

    public boolean firstChild;

    public Context2 firstPart;

    public int fixedExtent;

    public Object format;

    public Object getLeadingSpace() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public Object getTrailingSpace() {
        return null;
    }

    public int index;

    public boolean isHidden() {
        return false;
    }

    public int last;

    public Object lastChild;

    public Object lastPart;

    public int maximumExtent;

    public app.io.Bounds2 measure() {
        return null;
    }

    public ExportOptions options;

    public GraphNode parent;

    public boolean pending;

    public int preferredExtent;

    public NodeProperties properties;

    public Object removeImage(ImageObject a0) {
        return null;
    }
}
