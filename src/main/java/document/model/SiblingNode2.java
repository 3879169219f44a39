package document.model;

import java.util.ArrayList;

/**
 * Node that takes its first size and its start and end offsets from its container. Neighbouring
 * SiblingNode2 nodes with the same owner are meant to share one container.
 */
public final class SiblingNode2 extends ElementNode2 {
    @Override
    public final int getFirstSize() {
        return getContainer().getFirstSize();
    }

    @Override
    public final void placeChild(Context2 child, ContainerBox container) {
        // Children of this same node type (16384) go to the given container unchanged. Other
        // children placed into a PositionedShape are routed into a SiblingNode2 inside it.
        if (child.getNodeType() != 16384 && container instanceof PositionedShape) {
            ContainerBox positioned = (PositionedShape) container;
            ContainerBox paragraph = (SiblingNode2) positioned.lastChild;
            // The shape's last child is reused only when its owner is this node's owner. Otherwise
            // a new container is made, inserted after this node in the owner and made the shape's
            // new container.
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
        // Size includes the box spacing and is cached in size. For example, box size 20 and
        // spacing 4 give 24.
        final int spacing = this.box.getSpacing();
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

    /**
     * With nextSide true, children are notified from last to first; otherwise from first to last.
     */
    public final void notifyNeighbors(final SiblingNode2 startNode, final boolean nextSide) {
        final ArrayList collectChildren = this.collectChildren(null, null);
        collectChildren.size();
        int i;
        if (nextSide) {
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
        // An empty node reports 0, without adding spacing.
        if (this.isEmpty()) {
            return 0;
        }
        final int spacing = this.box.getSpacing();
        return this.box.getTotalSize() + spacing;
    }

    /**
     * Moves this node to the end (attachLast) or the front of containerParent. It does nothing if
     * the node is already there. If the sibling on that side has the same owner, the node stays
     * put and only neighbours are notified.
     */
    public final void attachNode(final PositionedShape containerParent, final boolean attachLast) {
        if (this.getContainer() == containerParent) {
            return;
        }
        if (attachLast) {
            final SiblingNode2 sibling = (SiblingNode2) this.nextSibling;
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
        // The old container is kept so its first and last child can choose the new neighbours
        // below.
        final ContainerBox container = (PositionedShape) this.getContainer();
        this.getContainer().unlinkChild(this, true);
        this.setState(1);
        // Splices this node out of the sibling chain by joining its previous and next siblings to
        // each other.
        final SiblingNode2 sibling2 = (SiblingNode2) this.prevSibling;
        if (sibling2 != null) {
            sibling2.nextSibling = (SiblingNode2) this.nextSibling;
        }
        final SiblingNode2 sibling3 = (SiblingNode2) this.nextSibling;
        if (sibling3 != null) {
            sibling3.prevSibling = sibling2;
        }
        SiblingNode2 sibling2b;
        SiblingNode2 sibling3b = sibling3;
        if (attachLast) {
            sibling2b = (SiblingNode2) container.firstChild;
            if (sibling2b == null) {
                sibling2b = (SiblingNode2) this.prevSibling;
            }
            final SiblingNode2 last = (SiblingNode2) containerParent.lastChild;
            if (last != null || containerParent.nextSibling == null) {
                sibling3b = last;
            }
            // If both chosen neighbours are the same node, one side is dropped so the node is not
            // linked to it twice.
            if (sibling3b == sibling2b) {
                sibling3b = null;
            }
        } else {
            sibling2b = (SiblingNode2) containerParent.firstChild;
            if (sibling2b == null && containerParent.prevSibling != null) {
                sibling2b = (SiblingNode2) this.prevSibling;
            }
            final SiblingNode2 last = (SiblingNode2) container.lastChild;
            if (last != null) {
                sibling3b = last;
            }
            if (sibling3b == sibling2b) {
                sibling2b = null;
            }
        }
        this.nextSibling = null;
        this.prevSibling = sibling2b;
        if (sibling2b != null) {
            sibling2b.nextSibling = this;
        }
        this.nextSibling = sibling3b;
        if (sibling3b != null) {
            sibling3b.prevSibling = this;
        }
        // The first and last child pointers of the new container are updated only after the
        // sibling links are in place.
        containerParent.setState(3);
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
        // The sibling chain runs across containers, so a sibling counts only if it has the same
        // container.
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
