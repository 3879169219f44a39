// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ParagraphPart extends model.LayoutPart {
    public int minLength;

    public int length;

    public model.MarkupNode getNode() {
        return null;
    }

    public Object getLayoutInfo() {
        return null;
    }

    public boolean isAnchored() {
        return false;
    }

    public boolean hasBreak() {
        return false;
    }

    public Object getNextPart() {
        return null;
    }

    public boolean endsParagraph() {
        return false;
    }

    public boolean startsParagraph() {
        return false;
    }

    public model.MarkupNode resolveNode(boolean a0, boolean a1) {
        return null;
    }
}
