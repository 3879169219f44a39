/*
 * A node of type 16384 that links with neighbours of the same owner and takes its offsets and
 * first size from its container. placeChild routes other node types into such nodes inside a
 * positioned container, creating and inserting a new one when needed. attachNode moves a node to
 * the start or end of another positioned container by splicing sibling links and updating that
 * container's first and last child. Sizes add the box spacing to the box size. The in-box
 * navigation methods return a neighbour only when it shares this node's container.
 */
package document.model;

import java.util.ArrayList;

public final class SiblingNode2 extends ElementNode2 {
    @Override
    public final int getFirstSize() {
        return getContainer().getFirstSize();
    }

    @Override
    public final void placeChild(Context2 child, ContainerBox container) {
        // Children of this same node type, and containers that are not positioned shapes, go
        // straight to the base placement.
        if (child.getNodeType() != 16384 && container instanceof PositionedShape) {
            ContainerBox positioned = (PositionedShape) container;
            ContainerBox paragraph = (SiblingNode2) positioned.lastChild;
            // The last child is reused only when it has the same owner. Otherwise a new container
            // is inserted after this node in the owner and becomes the positioned container's new
            // container.
            if (positioned.isEmpty() || ((SiblingNode2) positioned.lastChild).owner != this.owner) {
                paragraph = this.createContainer();
                ((FlowNode) this.owner).insertNode(this, this.nextSibling, paragraph, false);
                positioned.setNewContainer(paragraph);
            }
            container = paragraph;
        }
        super.placeChild(child, container);
    }

    @Override
    public final int computeSize() {
        final int spacing = this.box.getSpacing();
        // The sum is cached in size as well as returned.
        this.size = this.box.computeSize() + spacing;
        return this.size;
    }

    @Override
    public final int getStartOffset() {
        return this.getContainer().getStartOffset();
    }

    @Override
    public final int getEndOffset() {
        return this.getContainer().getEndOffset();
    }

    public final void notifyNeighbors(final SiblingNode2 startNode, final boolean nextSide) {
        final ArrayList collectChildren = this.collectChildren(null, null);
        collectChildren.size();
        int i;
        if (nextSide) {
            // With nextSide true, children are notified last to first; otherwise first to last.
            for (i = collectChildren.size() - 1; i >= 0; --i) {
                ((Context2) collectChildren.get(i)).notifyNeighbor(startNode);
            }
        } else {
            for (i = 0; i < collectChildren.size(); ++i) {
                ((Context2) collectChildren.get(i)).notifyNeighbor(startNode);
            }
        }
    }

    @Override
    public final int getTotalSize() {
        // Empty nodes report 0 rather than box total plus spacing.
        if (this.isEmpty()) {
            return 0;
        }
        final int spacing = this.box.getSpacing();
        return this.box.getTotalSize() + spacing;
    }

    public final void attachNode(final PositionedShape containerParent, final boolean attachLast) {
        // Nothing to do when the node is already in the target container.
        if (this.getContainer() == containerParent) {
            return;
        }
        if (attachLast) {
            final SiblingNode2 sibling = (SiblingNode2) this.nextSibling;
            // A same-owner neighbour in the attach direction has its children notified, and the
            // node is not moved.
            if (sibling != null && sibling.owner == this.owner) {
                sibling.getContainer();
                this.notifyNeighbors((SiblingNode2) this.nextSibling, true);
                this.getContainer();
                return;
            }
        }
        if (!attachLast) {
            final SiblingNode2 sibling = (SiblingNode2) this.prevSibling;
            if (sibling != null && sibling.owner == this.owner) {
                sibling.getContainer();
                this.notifyNeighbors((SiblingNode2) this.prevSibling, false);
                this.getContainer();
                return;
            }
        }
        final ContainerBox container = (PositionedShape) this.getContainer();
        // The node leaves its old container first, and its old neighbours are joined so the chain
        // skips it.
        this.getContainer().unlinkChild(this, true);
        this.setState(1);
        final SiblingNode2 oldPrev = (SiblingNode2) this.prevSibling;
        if (oldPrev != null) {
            oldPrev.nextSibling = (SiblingNode2) this.nextSibling;
        }
        final SiblingNode2 oldNext = (SiblingNode2) this.nextSibling;
        if (oldNext != null) {
            oldNext.prevSibling = oldPrev;
        }
        SiblingNode2 newPrev;
        SiblingNode2 newNext = oldNext;
        if (attachLast) {
            // New neighbours come from boundary children of the old container and of
            // containerParent. If both resolve to one node, newNext is cleared when attaching last
            // and newPrev otherwise.
            newPrev = (SiblingNode2) container.firstChild;
            if (newPrev == null) {
                newPrev = (SiblingNode2) this.prevSibling;
            }
            final SiblingNode2 last = (SiblingNode2) containerParent.lastChild;
            if (last != null || containerParent.nextSibling == null) {
                newNext = last;
            }
            if (newNext == newPrev) {
                newNext = null;
            }
        } else {
            newPrev = (SiblingNode2) containerParent.firstChild;
            if (newPrev == null && containerParent.prevSibling != null) {
                newPrev = (SiblingNode2) this.prevSibling;
            }
            final SiblingNode2 last = (SiblingNode2) container.lastChild;
            if (last != null) {
                newNext = last;
            }
            if (newNext == newPrev) {
                newPrev = null;
            }
        }
        // Both neighbours are pointed back at this node as the links are set.
        this.nextSibling = null;
        this.prevSibling = newPrev;
        if (newPrev != null) {
            newPrev.nextSibling = this;
        }
        this.nextSibling = newNext;
        if (newNext != null) {
            newNext.prevSibling = this;
        }
        containerParent.setState(3);
        // The attached end of containerParent always becomes this node; the other end is set too
        // only when it was empty.
        if (attachLast) {
            containerParent.lastChild = this;
            if (containerParent.firstChild == null) {
                containerParent.firstChild = this;
            }
        } else {
            containerParent.firstChild = this;
            if (containerParent.lastChild == null) {
                containerParent.lastChild = this;
            }
        }
        this.finishAttach(containerParent);
    }

    @Override
    public final Context2 getPreviousInBox() {
        this.getContainer();
        final Context2 prevSibling = this.prevSibling;
        // A neighbour in a different container is treated as absent.
        if (prevSibling != null && prevSibling.getContainer() == this.getContainer()) {
            return this.prevSibling;
        }
        return null;
    }

    @Override
    public final Context2 getNextInBox() {
        this.getContainer();
        final Context2 nextSibling = this.nextSibling;
        if (nextSibling != null && nextSibling.getContainer() == this.getContainer()) {
            return this.nextSibling;
        }
        return null;
    }

    @Override
    public final int getNodeType() {
        return 16384;
    }
}
