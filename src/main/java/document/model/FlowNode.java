/*
 * Base for nodes of a layout tree that hold two kinds of children. FlowNode children are reached
 * through firstChild, lastChild and next. Context2 children form a doubly linked previous/next
 * chain whose ends come from getFirstChild and getLastChild. Each Context2 child can be given a
 * ContainerBox from createLayout, and relayout is run on existing boxes when children move between
 * layouts. Node kinds are bit flags returned by getNodeType, so findAncestor, getRoot and
 * findContainer search by mask. A reflow-state stack lives in the layout root's legacy attributes,
 * and several hooks throw here, so subclasses that reach them must override them.
 */
package document.model;

import app.render.PageLayout;

import app.io.ListUtil;
import java.util.ArrayList;

public abstract class FlowNode extends AbstractNode {
    /**
     * Cached result of getRoot, filled on the first call and kept after that.
     */
    public Kind root;

    public BaseStyle owner;

    public FlowNode firstChild;
    public FlowNode lastChild;
    public FlowNode next;
    /**
     * Starts at PageRange.ZERO for every node.
     */
    public PageRange state = PageRange.ZERO;
    /**
     * invalidate climbs only while it meets dirty nodes, clearing the flag as it goes.
     */
    public boolean dirty;

    public abstract int getNodeType();

    @Override
    public Kind getRoot() {
        // Nearest node, this one included, whose type has bit 1 set.
        if (root == null) {
            root = (Kind) findAncestor(1);
        }
        return root;
    }

    public void onDetach() {
        throw new IllegalStateException();
    }

    /**
     * A type 32 node first checks a narrow pattern and may reset a child list's state; every node
     * then tells its parent through onChildChanged.
     */
    public void notifyParentChanged() {
        int nodeType = getNodeType();
        boolean normalizeTrailingBreakRun = nodeType == 32;
        if (normalizeTrailingBreakRun) {
            SpacingItem current = (SpacingItem) this;
            FlowNode parent = (FlowNode) current.parent;
            // The pattern needs a parent of type 16, a last child of type 4, and a first child
            // that is a SpacingItem with no firstChild of its own and a pending value or a child
            // list.
            if (parent != null && parent.getNodeType() == 16) {
                FlowNode tail = current.lastChild;
                if (tail != null && tail.getNodeType() == 4) {
                    FlowNode head = current.firstChild;
                    if (head != null && head.isFirst()) {
                        FlowNode body = current.firstChild;
                        if (body instanceof SpacingItem) {
                            SpacingItem priorCarrier = (SpacingItem) body;
                            boolean shouldDetach = priorCarrier.pending != null || priorCarrier.childList != null;
                            if (shouldDetach) {
                                ChildList cachedTrailingBreaks = priorCarrier.childList;
                                // The carrier's current child list must be its cached one, have a
                                // parent, and have the same node as first and last entry with tag
                                // id 21577; only then is its state set to 3.
                                if (cachedTrailingBreaks == priorCarrier.cachedChildList && cachedTrailingBreaks != null) {
                                    FlowNode cachedParent = (FlowNode) cachedTrailingBreaks.parent;
                                    if (cachedParent != null && !cachedTrailingBreaks.isEmpty()) {
                                        Node3 lastTrailingBreak = (Node3) cachedTrailingBreaks.last;
                                        if (lastTrailingBreak == (Node3) cachedTrailingBreaks.first && lastTrailingBreak.getTagId() == 21577) {
                                            cachedTrailingBreaks.setState(3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        FlowNode parent = (FlowNode) this.parent;
        if (parent != null) {
            parent.onChildChanged(this);
        }
    }

    public void onStructureChanged() {
        throw new IllegalStateException();
    }

    /**
     * Unlinks child from the Context2 chain but leaves child's own previous and next untouched, so
     * the end hooks below can read them to name the new first or last child.
     */
    public void removeChild(Context2 child) {
        child.getParentNode();
        Context2 previous = child.previous;
        if (previous != null) {
            previous.next = child.next;
        }
        Context2 next = child.next;
        if (next != null) {
            next.previous = previous;
        }
        if (child == getLastChild()) {
            onLastChildChanged(child.previous);
        }
        if (child == getFirstChild()) {
            onFirstChildChanged(child.next);
        }
        // The parent is cleared last, after the hooks have run.
        child.setParentNode(null);
    }

    // The reflow state stack keeps two bits per entry, the newest in the lowest bits.
    public final void pushReflowState(int flag) {
        LegacyAttributes state = (LegacyAttributes) getLayoutRoot().getReflowState().legacy;
        int flags = state.stack;
        // A push is refused while bit 31 of the stack is set.
        if ((flags >> 31) != 0) {
            throw new IllegalStateException("The stack is full.");
        }
        // Stored entries run from 1 to 3 so that a zero stack means empty: flag 0 becomes 1 and 2
        // becomes 3, while 3 would become 4 and is rejected. Pushing 0 then 2 onto an empty stack
        // gives 1, then 3 | 1 << 2 = 7.
        int adjusted = (flag & 3) + 1;
        if (adjusted > 3) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: reflowState");
        }
        state.stack = adjusted | flags << 2;
    }

    public final BaseNode3 findContainer() {
        return (BaseNode3) findAncestor(2);
    }

    public void adoptChild(FlowNode child) {
        throw new IllegalStateException();
    }

    public ContainerBox createLayout(Context2 child) {
        throw new IllegalStateException();
    }

    public FlowNode getNextLine() {
        throw new IllegalStateException();
    }

    /**
     * Counts this node and its ancestors of type 4, stopping before the first of type 2; a chain
     * of type 4, another type, type 4, then type 2 gives 2.
     */
    public final int countLineBreaks() {
        int total = 0;
        FlowNode current = this;
        while (current != null) {
            if (current.getNodeType() == 2) {
                break;
            }
            if (current.getNodeType() == 4) {
                total++;
            }
            current = (FlowNode) current.parent;
        }
        return total;
    }

    public ArrayList getAdjacentNodes(FlowNode node) {
        return null;
    }

    /**
     * True when lastChild is unset; the Context2 chain is not consulted.
     */
    public final boolean isLast() {
        return lastChild == null;
    }

    /**
     * True when firstChild is unset; the Context2 chain is not consulted.
     */
    public final boolean isFirst() {
        return firstChild == null;
    }

    /**
     * The base class has no Context2 chain; subclasses that keep one return its ends here, and
     * removeChild, insertNode and collectChildren depend on that.
     */
    public Context2 getFirstChild() {
        return null;
    }

    public Context2 getLastChild() {
        return null;
    }

    /**
     * Returns child or the first later sibling, still parented by this node, that has a
     * ContainerBox; null when the walk runs off the chain or reaches a node with another parent.
     */
    public final Context2 nextOwnedFrom(Context2 child) {
        child.getParentNode();
        while (child != null && this == child.getParentNode()) {
            ContainerBox box = child.getContainer();
            if (box != null) {
                return child;
            }
            child = child.next;
        }
        return null;
    }

    /**
     * Same walk as nextOwnedFrom, moving backward through previous.
     */
    public final Context2 previousOwnedFrom(Context2 child) {
        child.getParentNode();
        while (child != null && this == child.getParentNode()) {
            ContainerBox box = child.getContainer();
            if (box != null) {
                return child;
            }
            child = child.previous;
        }
        return null;
    }

    /**
     * Walks backward from child, or from the last child when null, collecting nodes parented by
     * this one; unparented nodes are skipped and the first node with another parent stops the
     * walk, so the list runs last to first.
     */
    public ArrayList collectChildren(Context2 child) {
        if (child == null) {
            child = getLastChild();
        }
        ArrayList result = new ArrayList();
        while (child != null) {
            boolean sameOwner = this == child.getParentNode();
            if (sameOwner) {
                ListUtil.add(result, child);
            } else {
                boolean foreignOwner = child.getParentNode() != null;
                if (foreignOwner) {
                    break;
                }
            }
            child = child.previous;
        }
        return result;
    }

    /**
     * createLayout throws in this class, so this needs a subclass that overrides it.
     */
    public void layoutChildren() {
        for (Context2 child = getFirstChild(); child != null; child = child.next) {
            child.getContainer();
            ContainerBox box = createLayout(child);
            box.attach(child);
        }
    }

    public void refreshChildren() {
        Context2 first = getFirstChild();
        // A box on the first child is taken to mean that every child has one; relayout then runs
        // on each child in chain order.
        boolean hasVisual = first != null && first.getContainer() != null;
        if (hasVisual) {
            for (Context2 child = getFirstChild(); child != null; child = child.next) {
                ContainerBox box = child.getContainer();
                box.relayout(child, true);
            }
        }
    }

    public void replaceChildren(PageLayout before) {
        LayoutNode2 layoutBefore;
        // With no layout given, the parent's lastChild is used as the layout node.
        if (before == null) {
            layoutBefore = (LayoutNode2) ((FlowNode) parent).lastChild;
        } else {
            layoutBefore = before;
        }
        ArrayList detached = collectChildren(null);
        // collectChildren returns the children last to first, so counting down relayouts them in
        // chain order.
        for (int i = detached.size() - 1; i >= 0; i--) {
            ContainerBox box = ((Context2) detached.get(i)).getContainer();
            box.relayout((Context2) detached.get(i), true);
        }
        ((FlowNode) parent).onChildChanged(this);
        layoutBefore.onChildReplaced(layoutBefore.lastNode, null, this);
        // New boxes are created in list order, which puts the last child first.
        int j = 0;
        int count = detached.size();
        while (j < count) {
            Object item = detached.get(j);
            j++;
            Context2 child = (Context2) item;
            ContainerBox box2 = createLayout(child);
            box2.attach(child);
        }
    }

    /**
     * Mirrors replaceChildren but uses the parent's firstChild and its firstNode, and runs
     * relayout over the collected list in its own last-to-first order.
     */
    public void appendChildren(PageLayout before) {
        LayoutNode2 layoutBefore;
        if (before == null) {
            layoutBefore = (LayoutNode2) ((FlowNode) parent).firstChild;
        } else {
            layoutBefore = before;
        }
        ArrayList detached = collectChildren(null);
        int total = detached.size();
        for (int i = 0; i < total; i++) {
            ContainerBox box = ((Context2) detached.get(i)).getContainer();
            box.relayout((Context2) detached.get(i), true);
        }
        ((FlowNode) parent).onChildChanged(this);
        layoutBefore.onChildReplaced(null, layoutBefore.firstNode, this);
        int j = 0;
        int count = detached.size();
        while (j < count) {
            Object item = detached.get(j);
            j++;
            Context2 child = (Context2) item;
            ContainerBox box2 = createLayout(child);
            box2.attach(child);
        }
    }

    public void onFirstChildChanged(Context2 newFirstChild) {
    }

    public void onLastChildChanged(Context2 newLastChild) {
    }

    /**
     * Splices child after after when that is given, otherwise before before; with both null no
     * links change. A new box is made only when createLayout is true and the child has none.
     */
    public void insertNode(Context2 before, Context2 after, Context2 child, boolean createLayout) {
        child.getParentNode();
        Context2 oldLast = getLastChild();
        Context2 oldFirst = getFirstChild();
        if (after != null) {
            child.previous = after;
            child.next = after.next;
            after.next = child;
            Context2 next = child.next;
            if (next != null) {
                next.previous = child;
            }
        } else if (before != null) {
            child.next = before;
            child.previous = before.previous;
            before.previous = child;
            Context2 previous = child.previous;
            if (previous != null) {
                previous.next = child;
            }
        }
        // The old last stays last unless child was put right after it, and with no old last the
        // child becomes last; in chain A-B, inserting C after B makes B.next C, so C is the new
        // last. The first end is found the same way.
        Context2 newLast = oldLast != null && oldLast.next != child ? oldLast : child;
        Context2 newFirst = oldFirst != null && oldFirst.previous != child ? oldFirst : child;
        child.setParentNode(this);
        onLastChildChanged(newLast);
        onFirstChildChanged(newFirst);
        boolean hasNoContainer = child.getContainer() == null;
        if ((hasNoContainer && createLayout)) {
            ContainerBox box = createLayout(child);
            box.attach(child);
            child.getContainer();
        }
    }

    /**
     * An unchanged owner is a no-op; a new one calls onStructureChanged, which throws unless
     * overridden.
     */
    public void setOwner(BaseStyle style) {
        BaseStyle old = owner;
        if (old == style) {
            return;
        }
        owner = style;
        onStructureChanged();
    }

    public void onChildChanged(FlowNode child) {
    }

    public void onChildReplaced(FlowNode before, FlowNode after, FlowNode newNode) {
    }

    /**
     * Clears dirty here and on each dirty ancestor; a clean parent stops the climb, and a dirty
     * node without a parent passes the call to the layout root.
     */
    public void invalidate() {
        if (!dirty) {
            return;
        }
        dirty = false;
        FlowNode parent = (FlowNode) this.parent;
        if (parent != null) {
            parent.invalidate();
        } else {
            getLayoutRoot().invalidate();
        }
    }

    /**
     * Drops the newest entry by shifting right two bits; an empty stack throws.
     */
    public final void popReflowState() {
        LegacyAttributes state = (LegacyAttributes) getLayoutRoot().getReflowState().legacy;
        if (state.stack == 0) {
            throw new IllegalStateException("The stack is empty.");
        }
        state.stack >>= 2;
    }

    /**
     * Tests this node first, then each ancestor in turn, against the type mask; returns null if
     * none matches.
     */
    public final FlowNode findAncestor(int mask) {
        FlowNode node = this;
        while (node != null) {
            if ((node.getNodeType() & mask) != 0) {
                return node;
            }
            node = (FlowNode) node.parent;
        }
        return null;
    }
}
