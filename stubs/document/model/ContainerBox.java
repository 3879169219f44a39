// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContainerBox extends LayoutBase {
    public ItemList getFloatingItems(boolean a0) {
        return null;
    }

    public Object appendChild(Object a0) {
        return null;
    }

    public Object attach(Context2 a0) {
        return null;
    }

    public void bind(ElementNode2 a0) {
    }

    public Object cachedBox;

    public boolean canAdvance() {
        return false;
    }

    public boolean canJoin(Object a0) {
        return false;
    }

    public int changeCount;

    public int consumed;

    public static class ContextValue extends FormulaContext {
        public static class BookmarkNames {
            public void add(String a0) {
            }

            public <T> T get(int a0) {
                return null;
            }
        }

        public app.io.Bounds2 bounds;

        public static class Factory {
            public BoxView createBox(LayoutBox a0, boolean a1) {
                return null;
            }
        }

        public document.model.ContainerBox.ContextValue.Factory getFactory() {
            return null;
        }

        public Object getResolution() {
            return null;
        }

        public document.model.ContainerBox.ContextValue.TabStopsValue getTabStops() {
            return null;
        }

        public boolean isActive() {
            return false;
        }

        public static class TabStopsValue {
            public int getPosition(int a0) {
                return 0;
            }
        }
    }

    public int depth;

    public void detach() {
    }

    public void dispose() {
    }

    public <T> T findAncestor(int a0) {
        return null;
    }

    public Context2 findPrevLeaf() {
        return null;
    }

    public Object first;

    public Context2 firstChild;

    public Context2 firstItem;

    public app.io.Node2 flow;

    public Object flowed;

    public Object flowRef;

    public <T> T getAt(int a0) {
        return null;
    }

    public int getAvailableWidth() {
        return 0;
    }

    public int getBoxType() {
        return 0;
    }

    public LayoutCache getCache() {
        return null;
    }

    public <T> T getChild(int a0) {
        return null;
    }

    public document.Level getChildren() {
        return null;
    }

    public ContainerBox getContainer() {
        return null;
    }

    public int getContentWidth() {
        return 0;
    }

    public document.model.ContainerBox.ContextValue getContext() {
        return null;
    }

    public int getDepth() {
        return 0;
    }

    public Document getDocument() {
        return null;
    }

    public int getEndOffset() {
        return 0;
    }

    public int getExtent() {
        return 0;
    }

    public Context2 getFirstChild() {
        return null;
    }

    public int getFirstSize() {
        return 0;
    }

    public document.model.ChildList.Flow getFlow() {
        return null;
    }

    public Context2 getHead() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public int getIndent() {
        return 0;
    }

    public int getIndentStart() {
        return 0;
    }

    public int getInnerWidth() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public app.io.Child getLayout() {
        return null;
    }

    public LayoutContext getLayoutContext() {
        return null;
    }

    public int getLeft() {
        return 0;
    }

    public int getLineCount() {
        return 0;
    }

    public int getMaxWidth() {
        return 0;
    }

    public int getMinWidth() {
        return 0;
    }

    public int getNodeKind() {
        return 0;
    }

    public int getOffset() {
        return 0;
    }

    public document.model.AbstractNode.OptionsValue getOptions() {
        return null;
    }

    public int getOrdinal() {
        return 0;
    }

    public document.model.ContainerBox.OwnerFlow getOwnerFlow() {
        return null;
    }

    public document.model.ContainerBox.OwnerStyle getOwnerStyle() {
        return null;
    }

    public int getPackedOrigin() {
        return 0;
    }

    public document.model.ContainerBox.Page getPage() {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public Object getParentBox() {
        return null;
    }

    public Context2 getPreviousSibling() {
        return null;
    }

    public document.model.ElementNode2.SettingsValue6 getSettings() {
        return null;
    }

    public int getSpacing() {
        return 0;
    }

    public int getStartIndex() {
        return 0;
    }

    public int getStartOffset() {
        return 0;
    }

    public int getStartOffset(Object a0) {
        return 0;
    }

    public document.model.ContainerBox.Status getStatus() {
        return null;
    }

    public document.model.ContainerBox.StoryHost getStoryHost() {
        return null;
    }

    public Object getStoryOwner() {
        return null;
    }

    public Object getSuccessor() {
        return null;
    }

    public int getTop() {
        return 0;
    }

    public document.model.ContainerBox.TopPart getTopPart() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public int getTypeCode() {
        return 0;
    }

    public int getVerticalAlignment() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public ColumnCell getX() {
        return null;
    }

    public boolean hasCustomWidth() {
        return false;
    }

    public Context2 head;

    public int height;

    public LayoutElement inner;

    public Object insertChild(Object a0, Object a1, boolean a2) {
        return null;
    }

    public void invalidate(int a0) {
    }

    public boolean isAttached() {
        return false;
    }

    public boolean isDetached() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isLinked() {
        return false;
    }

    public boolean isMeasured() {
        return false;
    }

    public boolean isRemovable() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public LinkCursor items;

    public int kind() {
        return 0;
    }

    public String label;

    public Object lastChild;

    public Context2 lastItem;

    public java.util.ArrayList listParts(Object a0, Object a1) {
        return null;
    }

    public int maxIndex;

    public int minWidth;

    public ElementNode2 next;

    public Object nextLink;

    public Context2 nextSibling;

    public int overflowX;

    public int overflowY;

    public Object owner;

    public static class OwnerFlow {
        public boolean isActive() {
            return false;
        }
    }

    public int ownerId;

    public static class OwnerStyle {
        public boolean isBlock() {
            return false;
        }
    }

    public long packedOrigin() {
        return 0;
    }

    public static class Page {
        public static class Content {
            public Object getFirst() {
                return null;
            }
        }

        public Object firstChild;

        public document.model.ContainerBox.Page.Content getContent(boolean a0) {
            return null;
        }

        public int getIndex() {
            return 0;
        }
    }

    public Object parent;

    public Object previousLink;

    public boolean propagateFlags(int a0) {
        return false;
    }

    public void relayout(Context2 a0, boolean a1) {
    }

    public Object removeMember(Context2 a0, boolean a1) {
        return null;
    }

    public void reset() {
    }

    public void setCache(LayoutCache a0) {
    }

    public void setDepth(int a0) {
    }

    public void setNewContainer(ContainerBox a0) {
    }

    public void setState(int a0) {
    }

    public Object setTopOffset(int a0) {
        return null;
    }

    public static class Status {
        public boolean isDefault() {
            return false;
        }
    }

    public static class StoryHost {
        public StoryTable getStories() {
            return null;
        }
    }

    public Object storyOwner;

    public ElementStyle style;

    public Object tail;

    public static class TopPart {
        public document.model.ContainerBox.TopPart.StatusValue getStatus() {
            return null;
        }

        public static class StatusValue {
            public boolean isDefault() {
                return false;
            }
        }
    }

    public int trailingEdge() {
        return 0;
    }

    public void unlinkChild(Context2 a0, boolean a1) {
    }

    public ContentItem endBookmark;

    public LayoutBox nextIn(LayoutBox a0) {
        return null;
    }

    public LayoutBox previousIn(LayoutBox a0) {
        return null;
    }
}
