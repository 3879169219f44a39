// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChildList extends ElementNode2 {
    public FloatingLayout getLinkRef() {
        return null;
    }

    public app.render.TextRun findBoundary(boolean a0, boolean a1) {
        return null;
    }

    public app.render.TextRun getLastRun() {
        return null;
    }

    public void addChild(Object a0) {
    }

    public boolean allHidden;

    public Object attachImage(ImageObject a0) {
        return null;
    }

    public Object cacheEnd;

    public Object cacheStart;

    public static class CellMetrics {
        public int extent;

        public int height;

        public int spacing;
    }

    public Object child;

    public Object compressed;

    public Object content;

    public void detach() {
    }

    public void detachImage(ImageObject a0, boolean a1) {
    }

    public int extent;

    public <T> T findAncestor(int a0) {
        return null;
    }

    public static class FirstItem extends ChildItem {
    }

    public void flagsOf(int a0) {
    }

    public static class FlagsValue {
        public boolean autoHeight;
    }

    public static class Flow {
        public boolean isMirrored() {
            return false;
        }

        public boolean isRotated() {
            return false;
        }

        public int rotation;
    }

    public Object following;

    public int getBottom() {
        return 0;
    }

    public Context2 getBox() {
        return null;
    }

    public document.model.ChildList.CellMetrics getCellMetrics() {
        return null;
    }

    public int getColumnCount() {
        return 0;
    }

    public ContainerBox getContainer() {
        return null;
    }

    public document.DiagramElement.Content getContent() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public int getEnd() {
        return 0;
    }

    public document.model.ChildList.FirstItem getFirstItem() {
        return null;
    }

    public <T> T getFirstNode() {
        return null;
    }

    public document.model.ChildList.FlagsValue getFlags() {
        return null;
    }

    public document.model.ChildList.Flow getFlow() {
        return null;
    }

    public Context2 getHead() {
        return null;
    }

    public document.model.ChildList.Info getInfo() {
        return null;
    }

    public InsetBox getInsets() {
        return null;
    }

    public Node3 getLastContentNode() {
        return null;
    }

    public Node3 getLastNode() {
        return null;
    }

    public document.model.ChildList.LastRun getLastRun(boolean a0, boolean a1) {
        return null;
    }

    public LayoutContext getLayoutContext() {
        return null;
    }

    public int getLineHeight() {
        return 0;
    }

    public document.model.ChildList.OwnerBlock getOwnerBlock() {
        return null;
    }

    public ContainerBox getOwnerBox() {
        return null;
    }

    public int getPosition() {
        return 0;
    }

    public document.model.ContainerBox.Status getStatus() {
        return null;
    }

    public Object getTrailing() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean hasTabs() {
        return false;
    }

    public boolean hasTrailingRun() {
        return false;
    }

    public Object index;

    public int indexOf(StyleHolder a0) {
        return 0;
    }

    public static class Info {
        public int getCode() {
            return 0;
        }
    }

    public void invalidate(Object a0) {
    }

    public boolean isBreaking() {
        return false;
    }

    public boolean isCollapsed() {
        return false;
    }

    public boolean isContinuation() {
        return false;
    }

    public boolean isContinued() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isInCell() {
        return false;
    }

    public boolean isKeepTogether() {
        return false;
    }

    public boolean isLastChild() {
        return false;
    }

    public boolean isLastInParent() {
        return false;
    }

    public boolean isMultiline() {
        return false;
    }

    public boolean isOpen() {
        return false;
    }

    public boolean isReduced() {
        return false;
    }

    public boolean isRightToLeft() {
        return false;
    }

    public boolean isSplit() {
        return false;
    }

    public boolean isSplittable() {
        return false;
    }

    public TreeNode itemAt(int a0) {
        return null;
    }

    public int itemCount;

    public int kind() {
        return 0;
    }

    public ChildList lastInChain() {
        return null;
    }

    public static class LastRun {
        public int getTypeId() {
            return 0;
        }
    }

    public boolean locked;

    public static class Margin {
        public Document document;

        public Object fillResolver;

        public static class FontCache {
            public Object palette;
        }

        public document.model.ChildList.Margin.FontCache fontCache;

        public float fontSize;

        public document.model.ChildList.Margin.PageSetup getPageSetup() {
            return null;
        }

        public static class IndentCache {
            public Object palette;
        }

        public document.model.ChildList.Margin.IndentCache indentCache;

        public static class PageSetup {
            public Object paragraphProps;

            public Object sectionProps;
        }

        public FieldBlock source;
    }

    public int margin;

    public void moveTo(ContainerBox a0) {
    }

    public Object needsRelayout;

    public int nextId;

    public ChildList nextSiblingBox() {
        return null;
    }

    public int originX;

    public int originY;

    public boolean overflowed;

    public Object overhang;

    public static class OwnerBlock {
        public app.render.PageLayout getPageLayout(boolean a0) {
            return null;
        }
    }

    public Object prepared;

    public ChildList previousPart;

    public String remove(Object a0) {
        return null;
    }

    public void setContainer(ContainerBox a0) {
    }

    public void setOwner(ContainerBox a0) {
    }

    public void setState(int a0) {
    }

    public int spacing;

    public Object startY;

    public int trailingEdge() {
        return 0;
    }

    public boolean update() {
        return false;
    }

    public Object updating;

    public void validate() {
    }

    public Object wrapped;

    public FloatingLayout getFloatingLayout() {
        return null;
    }

    public Object getLayoutMode() {
        return null;
    }

    public void linkTo(LayoutBox a0) {
    }
}
