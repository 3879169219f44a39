// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Context2 extends LinkedBox {
    public void attachTo(Object a0) {
    }

    public void beginPart() {
    }

    public static class BlockValue {
        public boolean isFirst() {
            return false;
        }
    }

    public void detach() {
    }

    public static class ElementValue {
        public Object parent;

        public <T> T findContainer() {
            return null;
        }
    }

    public void ensureResolved() {
    }

    public <T> T findAncestor(int a0) {
        return null;
    }

    public Context2 findNextLeaf() {
        return null;
    }

    public Context2 findPrevLeaf() {
        return null;
    }

    public Context2 following;

    public static class FrameInfoValue {
        public ItemList getChildren(boolean a0) {
            return null;
        }
    }

    public Object getAncestor(int a0) {
        return null;
    }

    public int getAvailableWidth() {
        return 0;
    }

    public document.model.Context2.BlockValue getBlock() {
        return null;
    }

    public ContainerBox getContainer() {
        return null;
    }

    public int getContentExtent() {
        return 0;
    }

    public document.model.Context2.ElementValue getElement() {
        return null;
    }

    public int getEnd() {
        return 0;
    }

    public int getExtent() {
        return 0;
    }

    public <T> T getFlags() {
        return null;
    }

    public document.model.ChildList.Flow getFlow() {
        return null;
    }

    public document.model.Context2.FrameInfoValue getFrameInfo() {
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

    public int getIndex() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public int getLeft() {
        return 0;
    }

    public int getLength() {
        return 0;
    }

    public int getMinExtent() {
        return 0;
    }

    public <T> T getNext() {
        return null;
    }

    public <T> T getNextSibling() {
        return null;
    }

    public int getNodeKind() {
        return 0;
    }

    public int getNodeType() {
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

    public <T extends Context2> T getOwner() {
        return null;
    }

    public int getPackedOrigin() {
        return 0;
    }

    public static int getPackedPos(Object a0, int a1, boolean a2) {
        return 0;
    }

    public <T> T getParent() {
        return null;
    }

    public Context2 getParentContext() {
        return null;
    }

    public Object getParentElement() {
        return null;
    }

    public Object getParentNode() {
        return null;
    }

    public int getPartType() {
        return 0;
    }

    public int getPreferredWidth() {
        return 0;
    }

    public SectionNode getSection() {
        return null;
    }

    public int getStart() {
        return 0;
    }

    public FramedStory getStory() {
        return null;
    }

    public ContainerBox getTextBlock() {
        return null;
    }

    public int getTop() {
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

    public static class Index {
        public int count;

        public java.util.ArrayList keys() {
            return null;
        }
    }

    public void invalidate(int a0) {
    }

    public boolean isContinuation() {
        return false;
    }

    public boolean isCurrent() {
        return false;
    }

    public boolean isPlaced() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public int kind() {
        return 0;
    }

    public static long measureOffset(Object a0, int a1, boolean a2) {
        return 0;
    }

    public void moveTo(ContainerBox a0) {
    }

    public boolean needsUpdate() {
        return false;
    }

    public Context2 next;

    public Context2 nextBox() {
        return null;
    }

    public Object nextLink;

    public Context2 nextSibling;

    public void notifyNeighbor(Context2 a0) {
    }

    public Context2 prevSibling;

    public Context2 nextSiblingBox() {
        return null;
    }

    public AbstractNode owner;

    public long packedOrigin() {
        return 0;
    }

    public static long packedSize(Context2 a0, int a1, boolean a2) {
        return 0;
    }

    public Context2 previous;

    public Context2 previousSibling;

    public boolean propagateFlags(int a0) {
        return false;
    }

    public void relayout() {
    }

    public void setHeight(int a0) {
    }

    public static void setLocked(ChildList a0, boolean a1) {
    }

    public void setOwner(Object a0) {
    }

    public void setParent(ChildList a0) {
    }

    public void setParentNode(Object a0) {
    }

    public void setState(int a0) {
    }

    public void setWidth(int a0) {
    }

    public void validate() {
    }

    public int y;

    public void finishAttach(ContainerBox a0) {
    }

    public int getAscent() {
        return 0;
    }

    public Kind getLayoutKind() {
        return null;
    }

    public int getBottom() {
        return 0;
    }

    public boolean hasContent() {
        return false;
    }
}
