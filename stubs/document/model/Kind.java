// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Kind extends LoopKind {
    public SpacingItem buildSpacing(Line a0) {
        return null;
    }

    public document.model.Kind.FlowNodeValue flowNode;

    public static class FlowNodeValue {
        public Context2 getFirstChild() {
            return null;
        }

        public Context2 getLastChild() {
            return null;
        }

        public void insertNode(Context2 a0, Context2 a1, String a2, boolean a3) {
        }

        public void onFirstChildChanged(Context2 a0) {
        }

        public void onLastChildChanged(Context2 a0) {
        }

        public void removeChild(Context2 a0) {
        }
    }

    public ContainerBox createLayout(Context2 a0) {
        return null;
    }

    public void onFirstChildChanged(Context2 a0) {
    }

    public void onLastChildChanged(Context2 a0) {
    }

    public ParagraphList getContent() {
        return null;
    }

    public Context2 getEndMarker() {
        return null;
    }

    public int getFlowKind() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public int getLayoutType() {
        return 0;
    }

    public DocumentConverter newCursor() {
        return null;
    }

    public Context2 getStartMarker() {
        return null;
    }

    public void invalidate() {
    }

    public boolean isBlank() {
        return false;
    }

    public boolean isBreakable() {
        return false;
    }

    public boolean isSplittable() {
        return false;
    }

    public Kind(Object a0) {
    }

    public LayoutBoxFactory createLayout(LayoutBox a0) {
        return null;
    }

    public void onFirstChildChanged(LayoutBox a0) {
    }

    public void onLastChildChanged(LayoutBox a0) {
    }

    public ParentNode spacingOf(Line a0) {
        return null;
    }

    public ParentNode nextSpacing(Line a0) {
        return null;
    }

    public SpacingItem layoutAs(Line a0) {
        return null;
    }

    public void refresh(Object a0) {
    }

    public static class Root {
        public static class Decorator {
            public Object decorate(app.io.Declaration a0) {
                return null;
            }
        }

        public document.model.Kind.Root.Decorator getDecorator() {
            return null;
        }

        public DocumentConverter newCursor() {
            return null;
        }
    }

    public void setEndMarker(Context2 a0) {
    }

    public void setStartMarker(Context2 a0) {
    }

    public Object getChild(int a0) {
        return null;
    }

    public boolean supportsFloats() {
        return false;
    }

    public void linkFragment(PositionedShape a0, PositionedShape a1, PositionedShape a2, boolean a3) {
    }
}
