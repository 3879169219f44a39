// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ParagraphFrame extends model.Frame {
    public Object next;

    public boolean isContinued;

    public boolean needsLayout;

    public boolean inLayout;

    public int cachedHeight;

    public Object box;

    public model.ParagraphFrame footnoteFrame;

    public model.ParagraphFrame endnoteFrame;

    public boolean isAttached() {
        return false;
    }

    public boolean isFirst() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean endsParagraph() {
        return false;
    }

    public model.ParagraphFrame findPrevious(boolean a0) {
        return null;
    }

    public model.Frame findNext(boolean a0) {
        return null;
    }

    public model.LayoutElement.Context getContext() {
        return null;
    }

    public model.ParagraphFrame.Page getPage() {
        return null;
    }

    public model.ParagraphFrame.State getState() {
        return null;
    }

    public java.util.ArrayList getFootnoteNodes() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public Object getNext() {
        return null;
    }

    public Object getPrevious() {
        return null;
    }

    public void reset() {
    }

    public void invalidate() {
    }

    public static class Page {
        public java.util.ArrayList deferredBoxes;

        public model.LayoutElement.Context getContext() {
            return null;
        }

        public model.ParagraphFrame.Page.Area getFootnoteArea() {
            return null;
        }

        public model.ParagraphFrame.Page.Area getEndnoteArea() {
            return null;
        }

        public static class Area {
            public Object collect(model.ParagraphFrame a0, boolean a1) {
                return null;
            }
        }
    }

    public static class State {
        public boolean isFinal;
    }
}
