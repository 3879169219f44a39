/*
 * Represents a layout box in a chain linked through previousLink and nextLink; when a link is
 * missing, the neighbour is taken from the first or last box of the owner's adjacent flow node.
 * findPrevLeaf and findNextLeaf walk this chain to the nearest box that has a container, and
 * return it only if it shares this box's container. Depth comes from a cached value, then the link
 * reference, then the container.
 */
package document.model;

import app.render.PageLayout;

/**
 * Layout box that links to neighboring boxes across flow nodes.
 */
public abstract class TreeNode2 extends ContainerBox {

    /**
     * Link reference returned by getLinkRef; getDepth and shouldDetach read it.
     */
    public FloatingLayout parentRef;

    @Override
    public final int getDepth() {
        // A depth of 0 counts as unset, so it is recomputed on every call. A link reference
        // supplies 0 when it is a floater, else its cachedInset, unless that is Integer.MIN_VALUE,
        // which sends the lookup on to the container.
        if (this.depth != 0) {
            return this.depth;
        }

        if (getLinkRef() != null) {
            FloatingLayout linkRef = getLinkRef();
            int baseIndex = linkRef.isFloater() ? 0 : linkRef.cachedInset;
            if (baseIndex != Integer.MIN_VALUE) {
                linkRef = getLinkRef();
                if (linkRef.isFloater()) {
                    return 0;
                }
                return linkRef.cachedInset;
            }
        }

        return ((ElementNode2) getContainer()).getDepth();
    }

    /**
     * The container must be an ElementNode2, since it is cast before the value is stored.
     */
    @Override
    public final void setDepth(int value) {
        ((ElementNode2) getContainer()).getDepth();
        this.depth = value;
    }

    /**
     * Type 4 yields the last section's last item when forward is true, else the first section's
     * first item. Types 8 and 32 yield the last or first child. Any other type, or a null node,
     * yields null.
     */
    public static TreeNode2 pickNeighbor(FlowNode node, boolean forward) {
        if (node == null) {
            return null;
        }

        int nodeType = node.getNodeType();
        Context2 result;
        switch(nodeType) {
        case 4:
            PageLayout flow = (PageLayout) node;
            result = forward ? ((Section)flow.lastSection).lastItem : ((Section)flow.firstSection).firstItem;
            break;
        default:
            if (nodeType != 32) {
                return null;
            }
        case 8:
            result = forward ? node.getLastChild() : node.getFirstChild();
            break;
        }

        return (TreeNode2) result;
    }

    /**
     * Without a direct link, the previous box is the last box of the owner's previous node; only
     * the immediately adjacent owner is consulted.
     */
    public final TreeNode2 getPrevious() {
        TreeNode2 res = (TreeNode2) this.previousLink;
        if (res != null) {
            return res;
        }

        return pickNeighbor(getLeftOwner(), true);
    }

    /**
     * Mirrors getPrevious, using the first box of the owner's next node.
     */
    public final TreeNode2 getNextMember() {
        TreeNode2 res = (TreeNode2) this.nextLink;
        if (res != null) {
            return res;
        }

        return pickNeighbor(getRightOwner(), false);
    }

    // returns the owner's next node
    public FlowNode getRightOwner() {
        // The owner must be a FlowNode, since it is cast before its neighbour is read.
        return ((FlowNode) this.owner).next;
    }

    // returns the owner's previous node
    public FlowNode getLeftOwner() {
        return (FlowNode) ((FlowNode) this.owner).previous;
    }

    public FloatingLayout getLinkRef() {
        return this.parentRef;
    }

    @Override
    public final Context2 findPrevLeaf() {
        // Steps forward with getNextMember, skipping boxes without a container. The walk ends with
        // null at the end of the chain, or when the box found belongs to another container.
        TreeNode2 tn = this;
        do {
            tn = tn.getNextMember();
            if (tn == null) {
                return null;
            }
        } while (tn.getContainer() == null);

        if (tn.getContainer() != getContainer()) {
            return null;
        }

        tn.getContainer();
        getContainer();
        return tn;

    }

    @Override
    public final Context2 findNextLeaf() {
        // Same walk as findPrevLeaf, but backward through getPrevious.
        TreeNode2 tn = this;
        do {
            tn = tn.getPrevious();
            if (tn == null) {
                return null;
            }

        } while (tn.getContainer() == null);

        if (tn.getContainer() != getContainer()) {
            return null;
        }

        tn.getContainer();
        getContainer();
        return tn;

    }

    // determines whether this box should be detached from its frame
    public boolean shouldDetach(ContainerBox frame) {
        // Only a linked box can be detached, and not when it is both the frame's first child and
        // the first leaf of the page's first box. Among the remaining boxes, only LoopKind boxes
        // return true, except in the case below.
        if (isLinked() && (frame == null || this != frame.firstChild || this != ((LayoutBox) frame.getPage().firstChild).getFirstLeaf())) {
            if (getLayoutKind() instanceof LoopKind) {
                // The exception requires all of these: an inactive context, a frame equal to the
                // container, that container first on the page, its first child anchored, the box
                // not of type 8 or having markers, this box being the next leaf after the first
                // child's link content, and page content present.
                if (!getContext().isActive() && frame != null && frame == getContainer()) {
                    ContainerBox.Page page = getPage();
                    if ((LayoutBox) page.firstChild == (ElementNode2) getContainer()) {
                        TreeNode2 first = (TreeNode2) ((ElementNode2) getContainer()).firstChild;
                        if (LayoutEngine.hasAnchor(first) && (getBoxType() != 8 || LayoutEngine.getMarkerCount(this) != 0)
                                && this == first.getLinkRef().contentPart.findNextLeaf()
                                && page.getContent(true).getFirst() != null) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }

        return false;
    }
}
