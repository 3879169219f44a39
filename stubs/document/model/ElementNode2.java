// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementNode2 extends ContainerBox {
    public boolean allowsChildren() {
        return false;
    }

    public static class AnchorIndex {
        public void invalidate(AbstractNode a0) {
        }
    }

    public Context2 anchorNode;

    public static boolean anyUnmarkedBefore(Context2 a0, Object a1) {
        return false;
    }

    public boolean blank;

    public document.model.ElementNode2.BoxValue box;

    public static class BoxValue {
        public int computeSize() {
            return 0;
        }

        public int getSpacing() {
            return 0;
        }

        public int getTotalSize() {
            return 0;
        }
    }

    public app.io.Child cache;

    public boolean canAdvance() {
        return false;
    }

    public LayoutBox chain;

    public boolean checksText() {
        return false;
    }

    public ChildList childHead;

    public ChildList childTail;

    public java.util.ArrayList collectChildren(Object a0, Object a1) {
        return null;
    }

    public int computeExtent() {
        return 0;
    }

    public int computeSize() {
        return 0;
    }

    public <T> T copy() {
        return null;
    }

    public ContainerBox createContainer() {
        return null;
    }

    public int cursorPos;

    public int depth;

    public void detachFromRow() {
    }

    public void dispose() {
    }

    public Object element;

    public ContainerBox expandRoot() {
        return null;
    }

    public <T> T findAncestor(int a0) {
        return null;
    }

    public int findBoundaryChild(boolean a0) {
        return 0;
    }

    public Context2 findFollowing(ChildList a0) {
        return null;
    }

    public boolean firstChild() {
        return false;
    }

    public Context2 firstContent;

    public int firstInRunIndex() {
        return 0;
    }

    public Object firstItem;

    public ChildList firstLeaf() {
        return null;
    }

    public Context2 firstVisibleFrom(Object a0) {
        return null;
    }

    public static class Flag {
        public boolean isSet() {
            return false;
        }
    }

    public void flagsOf(int a0) {
    }

    public app.io.Node2 flow;

    public Object flowRef;

    public Object generation;

    public document.model.ElementNode2.AnchorIndex getAnchorIndex(boolean a0) {
        return null;
    }

    public int getAscent() {
        return 0;
    }

    public int getBottom() {
        return 0;
    }

    public int getBoxType() {
        return 0;
    }

    public LayoutCache getCache() {
        return null;
    }

    public document.model.ElementNode2.LayoutValue getCellLayout(boolean a0) {
        return null;
    }

    public int applyRunEdit(Object a0, Object a1, int a2) {
        return 0;
    }

    public int applyBatchEdit(java.util.ArrayList a0, Object a1) {
        return 0;
    }

    public app.io.Child getChildCache() {
        return null;
    }

    public document.Level getChildren(Object a0, Object a1) {
        return null;
    }

    public LayoutBoxFactory getColumn() {
        return null;
    }

    public ContainerBox getContainer() {
        return null;
    }

    public int getContentExtent() {
        return 0;
    }

    public document.model.ContainerBox.ContextValue getContext() {
        return null;
    }

    public ContainerBox getContinuation(boolean a0) {
        return null;
    }

    public int getDepth() {
        return 0;
    }

    public int getDescent() {
        return 0;
    }

    public int getEnd() {
        return 0;
    }

    public int getEndOffset() {
        return 0;
    }

    public int getExtent(boolean a0) {
        return 0;
    }

    public Object getFirstLeaf() {
        return null;
    }

    public int getFirstSize() {
        return 0;
    }

    public document.model.ElementNode2.Flag getFlag(int a0) {
        return null;
    }

    public document.model.ElementNode2.Host getHost() {
        return null;
    }

    public int getIndent() {
        return 0;
    }

    public int getInnerWidth() {
        return 0;
    }

    public int getIntrinsicWidth() {
        return 0;
    }

    public document.model.ElementNode2.ItemListValue getItemList() {
        return null;
    }

    public app.io.Child getLayout() {
        return null;
    }

    public ContainerBox getLayoutBox() {
        return null;
    }

    public document.model.ElementNode2.LayoutOptionsValue getLayoutOptions() {
        return null;
    }

    public int getLayoutType() {
        return 0;
    }

    public int getLeading() {
        return 0;
    }

    public int getLeadingSpace(boolean a0) {
        return 0;
    }

    public int getLeft() {
        return 0;
    }

    public int getLineCount() {
        return 0;
    }

    public int getLineHeight() {
        return 0;
    }

    public int getMarginLeft() {
        return 0;
    }

    public int getMarginRight() {
        return 0;
    }

    public document.LayoutMetricsHolder getMetrics() {
        return null;
    }

    public Context2 getNextInBox() {
        return null;
    }

    public ChildList getNextMember() {
        return null;
    }

    public Context2 getNextMember(Context2 a0) {
        return null;
    }

    public <T> T getNextSibling() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public int getOuterSize() {
        return 0;
    }

    public LayoutBase getOwner() {
        return null;
    }

    public BoxContainer getParentBox() {
        return null;
    }

    public int getPreferredWidth() {
        return 0;
    }

    public Context2 getPreviousInBox() {
        return null;
    }

    public Context2 getPreviousSibling() {
        return null;
    }

    public float getRawHeight() {
        return 0;
    }

    public float getRawWidth() {
        return 0;
    }

    public float getRawX() {
        return 0;
    }

    public float getRawY() {
        return 0;
    }

    public java.util.ArrayList getReferences() {
        return null;
    }

    public int getRight() {
        return 0;
    }

    public Node3 getRoot() {
        return null;
    }

    public document.model.ElementNode2.RowValue getRow() {
        return null;
    }

    public int getRowIndex() {
        return 0;
    }

    public SectionNode getSection() {
        return null;
    }

    public document.model.ElementNode2.SettingsValue6 getSettings() {
        return null;
    }

    public long getSpan() {
        return 0;
    }

    public Object getSpanEnd() {
        return null;
    }

    public int getSpanWidth() {
        return 0;
    }

    public int getStartOffset() {
        return 0;
    }

    public int getTop() {
        return 0;
    }

    public int getTotalSize() {
        return 0;
    }

    public int getTrailingSpace(boolean a0) {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public int getTypeCode() {
        return 0;
    }

    public boolean hasCustomWidth() {
        return false;
    }

    public boolean hasFlag() {
        return false;
    }

    public boolean hasMarker() {
        return false;
    }

    public Object headLink;

    public int height;

    public static interface Host {
        int getEntryCount();

        int getFieldId();

        document.model.ElementNode2.Host.ResultText getResultText();

        Object getSequenceValue();

        boolean isCombined();

        boolean isLocked();

        public static class ResultText {
            public char charAt(int a0) {
                return 0;
            }

            public int length() {
                return 0;
            }
        }
    }

    public int inset;

    public void invalidateLayout() {
    }

    public boolean isAttached() {
        return false;
    }

    public boolean isBalanced() {
        return false;
    }

    public boolean isCollapsed() {
        return false;
    }

    public boolean isDetached() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isFixedWidth() {
        return false;
    }

    public boolean isFloating() {
        return false;
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public static class ItemListValue {
        public boolean isEmpty2() {
            return false;
        }
    }

    public java.util.ArrayList itemsBefore(Object a0, Context2 a1) {
        return null;
    }

    public int kind() {
        return 0;
    }

    public Context2 last;

    public ChildList lastLeaf(Object a0) {
        return null;
    }

    public LayoutPart lastPart;

    public app.io.Child layout;

    public static class LayoutOptionsValue {
        public boolean isFixedWidth() {
            return false;
        }

        public boolean isRightToLeft() {
            return false;
        }
    }

    public static class LayoutValue extends app.io.Child {
        public void dispose() {
        }

        public int getFieldKindCode() {
            return 0;
        }

        public document.model.Kind.Root getRoot() {
            return null;
        }

        public app.io.TableWidth getWidthProvider() {
            return null;
        }

        public app.io.FontFace lookup;

        public PortBox portAt(Integer a0) {
            return null;
        }

        public PortBox portBetween(Integer a0, Integer a1) {
            return null;
        }

        public LayoutGraph theme;
    }

    public void markDirty() {
    }

    public app.io.Marker marker;

    public Object measuring;

    public document.model.BlockNode.Model model;

    public boolean needsRedraw;

    public Context2 nextBox() {
        return null;
    }

    public Context2 nextSibling;

    public Context2 nextSiblingBox() {
        return null;
    }

    public Object node;

    public static document.model.ElementNode2.NUMBER_FORMATS NUMBER_FORMATS;

    public static class NUMBER_FORMATS {
        public int getLevel(String a0) {
            return 0;
        }
    }

    public int offset;

    public void onFieldCommand(FieldCommand a0) {
    }

    public Object owner;

    public Object parent;

    public Object parentBox;

    public Object parentFlow;

    public void placeChild(Context2 a0, ContainerBox a1) {
    }

    public int posX;

    public int posY;

    public int preferredWidth;

    public Object prepare() {
        return null;
    }

    public void prepareLayout() {
    }

    public Object previousSibling;

    public Object prevVisible() {
        return null;
    }

    public Object prevVisible(Context2 a0) {
        return null;
    }

    public boolean propagateFlags(int a0) {
        return false;
    }

    public void refreshLayout() {
    }

    public void registerChild(Context2 a0) {
    }

    public void relocate(Context2 a0, ContainerBox a1) {
    }

    public app.io.Path2 renderable;

    public void reset() {
    }

    public static interface RowValue {
        int getSpanWidth();

        boolean hasHorizontalMerge();

        boolean isFirst();
    }

    public void setCache(LayoutCache a0) {
    }

    public void setColumnIndex(int a0) {
    }

    public void setParent(ElementNode2 a0) {
    }

    public static class SettingsValue6 extends DocumentSettings {
        public SettingsValue6() {
            super(null);
        }

        public boolean isLegacyLayout() {
            return false;
        }

        public boolean isMarked() {
            return false;
        }
    }

    public int size;

    public int span;

    public Object tailLink;

    public int top;

    public app.io.Path2 toRenderable() {
        return null;
    }

    public boolean updateFlags(int a0) {
        return false;
    }

    public boolean visible;

    public int width;

    public int x;

    public int y;

    public void mergeLine(LayoutBox a0) {
    }
}
