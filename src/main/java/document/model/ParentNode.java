/*
 * Abstract container node whose children form a doubly linked sibling list anchored by firstChild
 * and lastChild. insertChild and removeChild are the checked mutators: they validate arguments,
 * ask the document to record the change, relink the siblings, then call finishChange once the
 * links are consistent. insertChild detaches a node from its old parent by calling removeChild
 * with reinserting set, inside a document batch. appendNode is an unchecked, unrecorded tail link
 * used when building copies. Visiting goes through visitChildren, which asks the subclass for an
 * action code and a result value. Text output appends every child and then this node's escaped
 * getContentText.
 */
package document.model;

import app.io.StringEscaper;
import java.util.Iterator;

public abstract class ParentNode extends ContentItem implements Visitable, Iterable
{
    /**
     * The head and tail of the child list. All mutators here keep them both null or both set, and
     * insertChild and appendNode test lastChild alone to detect an empty list.
     */
    public ContentItem firstChild;
    public ContentItem lastChild;
    // The nodes just before and after this node's content, at its edges.
    public ContentItem before;
    public ContentItem after;
    /**
     * Holds the next position computed by advanceCursor.
     */
    public ContentItem cursor;
    public ContentItem anchor;

    @Override
    public final ParentNode asParent()
    {
        return this;
    }

    @Override
    public ContentItem copyNode(final boolean deep, final CloneOptions options)
    {
        // The copy's child links are cleared, so a shallow copy has no children even though
        // super.copyNode may have carried the fields over.
        final ParentNode copy = (ParentNode)super.copyNode(deep, options);
        copy.lastChild = null;
        copy.firstChild = null;
        if (deep) { // copy all child nodes too
            ContentItem child = firstChild;
            while (child != null) {
                // Each child is deep-copied and linked with appendNode, which skips validation and
                // change recording, and order is kept by always appending at the tail.
                copy.appendNode(child.copyNode(true, options));
                child = child.nextSibling;
            }
        }
        return copy;
    }

    public final boolean allChildrenMatch(final DocumentVisitor visitor)
    {
        ContentItem child = firstChild;
        while (child != null) {
            // The next sibling is read before visiting, so a visitor that detaches the current
            // child does not cut the walk short. The walk stops at the first child that returns
            // false.
            final ContentItem next = child.nextSibling;
            if (!child.acceptVisitor(visitor)) {
                return false;
            }
            child = next;
        }
        return true;
    }

    @Override
    public boolean acceptVisitor(final DocumentVisitor visitor)
    {
        return this.visitChildren(visitor);
    }

    public final boolean visitChildren(final DocumentVisitor visitor)
    {
        // Action 0 visits the children and, if all succeed, returns the checked visit value.
        // Action 1 returns true without visiting the children. Action 2 returns false, which stops
        // any enclosing allChildrenMatch walk.
        final int action = this.getVisitAction(visitor);
        switch (action) {
            case 0: {
                if (this.allChildrenMatch(visitor)) {
                    return ContentItem.checkVisitorAction(this.getVisitValue(visitor));
                }
                return false;
            }
            case 1: {
                return true;
            }
            case 2: {
                return false;
            }
            default: {
                throw new IllegalStateException("Unknown visitor action.");
            }
        }
    }

    public final ContentItem appendChild(final ContentItem child)
    {
        // When the list is empty, lastChild is null and insertChild takes its empty-list branch,
        // so the insert-after flag does not matter.
        this.insertChild(child, this.lastChild, true);
        return child;
    }

    public final ContentItem getNodeAt(final int nodeType, final int index, final boolean modifying) {
        // Negative indices and modifying lookups are delegated to a Level walker. The branch below
        // handles only non-negative read-only lookups.
        if (index < 0 || modifying) {
            return new Level(this, nodeType, modifying).get(index);
        } else {
            boolean floatNum = false;
            // The index is counted down as 1-based. Each matching node decrements targetIndex, and
            // the node that brings it to 0 is returned. For example, index 2 with nodeType 0
            // returns the third node walked.
            int targetIndex = index + 1;
            int j = 0;
            // The outer loop body always returns on its first pass, so it runs only once.
            while (true) {
                // types other than 0, 27 and 28 are walked in document order instead of as direct children
                floatNum = nodeType != 0 && nodeType != 28 && nodeType != 27;
                ContentItem child;
                if (floatNum) {
                    child = this.getFirstChild();
                } else {
                    child = this.firstChild;
                }

                while (child != null) {
                    j = child.getNodeType();
                    if (j == nodeType || nodeType == 0) {
                        --targetIndex;
                    }

                    if (targetIndex == 0) {
                        return child;
                    }

                    if (floatNum) {
                        child = child.getNextNode();
                    } else {
                        child = child.nextSibling;
                    }
                }

                // Returned when fewer than index + 1 nodes match.
                return null;
            }
        }
    }

    @Override
    public final ContentItem getCursor()
    {
        return this.cursor;
    }

    public final Level newWalker()
    {
        return new Level(this, 0, false);
    }

    public final boolean hasLastChild()
    {
        return this.lastChild != null;
    }

    public final void prependChild(final ContentItem child)
    {
        // If the list is empty, firstChild is null and insertChild's empty-list branch links the
        // node as the only child.
        this.insertChild(child, this.firstChild, false);
    }

    public final void removeAllChildren()
    {
        // Passing null as the end asks the remover to take everything from the first child onward.
        NodeRangeRemover.removeNodesBetween(this.firstChild, null);
    }

    public String getContentText()
    {
        // The default is empty, so a plain container's text comes only from its children.
        // Subclasses can override it to add trailing text.
        return "";
    }

    public final ContentItem getLastSignificantChild()
    {
        // Walks back from the tail past insignificant node types and returns null if every child
        // is insignificant. getFirstSignificantChild below does the same from the head.
        ContentItem lastChild = this.lastChild;
        while (lastChild != null && LayoutUtils.isInsignificant(lastChild.getNodeType())) {
            lastChild = lastChild.prevSibling;
        }
        return lastChild;
    }

    public final ContentItem getFirstSignificantChild()
    {
        ContentItem firstChild = this.firstChild;
        while (firstChild != null && LayoutUtils.isInsignificant(firstChild.getNodeType())) {
            firstChild = firstChild.nextSibling;
        }
        return firstChild;
    }

    public final int getCount()
    {
        // Counts every direct child, including insignificant ones, unlike the position that
        // indexOfChild reports.
        int count = 0;
        for (ContentItem next = this.firstChild; next != null; next = next.nextSibling) {
            ++count;
        }
        return count;
    }

    public final ParentNode getPrecedingParent()
    {
        return (ParentNode)LayoutUtils.findAdjacent(this.lastChild, true);
    }

    @Override
    public String toText()
    {
        final StringBuilder builder = new StringBuilder();
        this.appendTo(builder);
        return builder.toString();
    }

    public final ParentNode getFirstParentChild()
    {
        return (ParentNode)LayoutUtils.findFirst(this.firstChild, true);
    }

    @Override
    public final Iterator iterator()
    {
        return new NodeIterator(this);
    }

    @Override
    public final boolean isContainer()
    {
        return true;
    }

    public final ContentItem getFirstChild()
    {
        return LayoutUtils.findFirst(this.firstChild, false);
    }

    public final boolean containsSpecialNode()
    {
        // A depth-first search for a BraceNode at any depth. Non-container children that are not
        // BraceNodes are skipped.
        for (ContentItem next = this.firstChild; next != null; next = next.nextSibling) {
            if (next instanceof BraceNode) {
                return true;
            }
            final ParentNode parent = (ParentNode)(ParentNode.class.isInstance(next) ? next : null);
            if (parent != null) {
                if (parent.containsSpecialNode()) {
                    return true;
                }
                continue;
            }
        }
        return false;
    }

    @Override
    public final ContentItem advanceCursor(final ContentItem cursor)
    {
        final ContentItem cursor2 = cursor;
        // Passing this node itself starts at the first child, while any other node moves to its
        // next sibling. The stored value is the next position, but the argument is what gets
        // returned.
        this.cursor = ((cursor2 == this) ? this.firstChild : cursor2.nextSibling);
        return cursor;
    }

    public final Level selectByIndices(final int[] indices)
    {
        // The returned walker is built in modifying mode over the given index path, starting from
        // index 0.
        final TraversalState state = new TraversalState();
        state.startIndex = 0;
        state.indices = indices;
        state.init();
        return new Level(this, state, true);
    }

    /**
     * With reinserting true, the node is about to be reinserted elsewhere (insertChild passes
     * true), so neighbor fixing for relocatable nodes is skipped. The change is recorded before
     * unlinking and finished after the node is fully detached.
     */
    public final void removeChild(final ContentItem oldChild, boolean reinserting)
    {
        if (oldChild == null) {
            throw new NullPointerException("oldChild");
        }
        // Checking the parent first guarantees that oldChild is in this list, so the unlinking
        // below can rely on its sibling links.
        if (oldChild.getParentNode() != this) {
            throw new IllegalArgumentException("This node is not a parent of the oldChild node.");
        }
        final Document2 document = this.getDocument();
        // The change is recorded while oldChild is still linked, so the document sees its original
        // position.
        final DocWriterState recordChange = document.recordChange(oldChild, this, null, 1);
        if (recordChange != null) {
            document.applyChange(recordChange);
        }
        if (!reinserting && LayoutUtils.isRelocatable(oldChild)) {
            final ParentNode oldContainer = (ParentNode)(ParentNode.class.isInstance(oldChild) ? oldChild : null);

            // The neighbor checks read prevSibling and nextSibling, so they must run before those
            // links are cut below.
            if (!LayoutUtils.hasNeighbor(oldChild.nextSibling, true)) {
                LayoutUtils.fixNeighbor(oldChild.prevSibling, 0, false);
            }
            if (!LayoutUtils.hasNeighbor(oldChild.prevSibling, false)) {
                LayoutUtils.fixNeighbor(oldChild.nextSibling, 1, true);
            }
            if (oldContainer != null) {
                // For a removed container, its own first and last children are adjusted too. This
                // is skipped on a side that has no leading or trailing node when the parent's type
                // is 28.
                if (!LayoutUtils.hasNeighbor(oldContainer.prevSibling, false) && (oldContainer.getLeadingNode() != null || oldContainer.getParentNode().getNodeType() != 28)) {
                    LayoutUtils.fixNeighbor(oldContainer.firstChild, 1, true);
                }
                if (!LayoutUtils.hasNeighbor(oldContainer.nextSibling, true) && (oldContainer.getTrailingNode() != null || oldContainer.getParentNode().getNodeType() != 28)) {
                    LayoutUtils.fixNeighbor(oldContainer.lastChild, 0, false);
                }
            }
        }
        if (oldChild == this.firstChild) {
            // firstChild equal to lastChild means oldChild is the only child, so both ends become
            // null together.
            if (this.firstChild == this.lastChild) {	//only one child
                this.firstChild = null;
                this.lastChild = null;
            }
            else {	//firstChild.nextSibling exists.
                this.firstChild = oldChild.nextSibling;
                this.firstChild.prevSibling = null;
            }
        }
        else {	//only remove from the sibling linked list
            // oldChild is not the head here, so previousSibling is non-null. When oldChild was the
            // tail, lastChild moves back to previousSibling.
            final ContentItem previousSibling = oldChild.prevSibling;
            final ContentItem nextSibling = oldChild.nextSibling;
            previousSibling.nextSibling = nextSibling;
            if (nextSibling == null) {
                this.lastChild = previousSibling;
            }
            else {
                nextSibling.prevSibling = previousSibling;
            }
        }
        // Clearing these links fully detaches oldChild, so a later insertChild links it from a
        // clean state.
        oldChild.nextSibling = null;
        oldChild.prevSibling = null;
        oldChild.setParentNode(null);
        if (recordChange != null) {
            document.finishChange(recordChange);
        }
    }

    /**
     * Moves siblings from the first argument up to but not including end, each placed
     * after the one moved before it, so their order is kept. A null end moves every node to the
     * end of the list.
     */
    public final void moveRange(ContentItem node, final ContentItem end, ContentItem previous)
    {
        // The parent check runs only for a non-null end. With a null end, the loop runs until node
        // becomes null at the end of the sibling list.
        if (end != null && end.getParentNode() != node.getParentNode()) {
            throw new IllegalArgumentException("The start and end nodes should have the same parent.");
        }
        while (node != end) {
            final ContentItem next = node.nextSibling;    // Save the next sibling, since moving the node changes its links.
            // With previous null and insertAfterRefChild true, insertChild puts the first node at
            // the head; each later node then follows the one before it.
            this.insertChild(node, previous, true);
            previous = node;
            node = next;
        }
    }

    public final ContentItem insertChild(final ContentItem newChild, final ContentItem refChild, final boolean insertAfterRefChild)
    {
        // All checks run before any links change, so a rejected insert leaves both trees
        // untouched.
        if (refChild != null && refChild.getParentNode() != this) {
            throw new IllegalArgumentException("The reference node is not a child of this node.");
        }
        if (newChild == null) {
            throw new IllegalArgumentException("Cannot insert a null node.");
        }
        if (newChild == this) {
            throw new IllegalArgumentException("Cannot add a node to self.");
        }
        // Rejecting an ancestor of this node prevents a cycle in the tree.
        if (this.isDescendantOf(newChild)) {
            throw new IllegalArgumentException("The newChild is an ancestor of this node.");
        }
        if (newChild == refChild) {
            throw new IllegalArgumentException("Cannot add a node before/after itself.");
        }
        final Document2 document = this.getDocument();
        if (newChild.getDocumentRoot() != document) {
            throw new IllegalArgumentException("The newChild was created from a different document than the one that created this node.");
        }
        // Node type 37 bypasses canContain. Every other type needs the subclass to accept it,
        // because the default canContain rejects everything.
        if (newChild.getNodeType() != 37 && !this.canContain(newChild)) {
            throw new IllegalArgumentException("Cannot insert a node of this type at this location.");
        }
        final ParentNode parent = newChild.getParentNode();
        // A node that is already attached is first removed with reinserting true, which skips
        // neighbor fixing. Because refChild was checked to differ from newChild, refChild stays
        // linked even when newChild is moved within this same parent.
        if (parent != null) {
            document.beginBatch();
            try {
                parent.removeChild(newChild, true);
            }
            finally {
                document.endBatch();
            }
        }
        final DocWriterState recordChange = document.recordChange(newChild, null, this, 0);
        if (recordChange != null) {
            document.applyChange(recordChange);
        }
        // In an empty list, refChild and the insert flag are ignored and newChild becomes both
        // head and tail.
        if (this.lastChild == null) {
            final ContentItem newChild2 = newChild;
            newChild2.nextSibling = (newChild.prevSibling = null);
            this.firstChild = newChild;
            this.lastChild = newChild2;
        }
        else if (insertAfterRefChild) {
            // Splices newChild directly after refChild; if refChild was the tail, newChild becomes
            // the new tail.
            if (refChild != null) {
                final ContentItem nextSibling = refChild.nextSibling;    // Save the old next sibling to link it after the new child.
                refChild.nextSibling = newChild;
                newChild.prevSibling = refChild;
                newChild.nextSibling = nextSibling;
                if (nextSibling == null) {
                    this.lastChild = newChild;
                }
                else {
                    nextSibling.prevSibling = newChild;
                }
            }
            else {
                // Null ref with insert-after puts the new node at the head; beforeFirst is
                // always null here because firstChild has no predecessor.
                final ContentItem oldFirst = this.firstChild;
                newChild.nextSibling = oldFirst;
                final ContentItem beforeFirst = oldFirst.prevSibling;
                if (beforeFirst == null) {
                    this.firstChild = newChild;
                }
                else {
                    beforeFirst.nextSibling = newChild;
                }
                newChild.prevSibling = beforeFirst;
                oldFirst.prevSibling = newChild;
            }
        }
        else if (refChild != null) {
            // Splices newChild directly before refChild; if refChild was the head, newChild
            // becomes the new head.
            final ContentItem previous = refChild.prevSibling;
            refChild.prevSibling = newChild;
            newChild.nextSibling = refChild;
            newChild.prevSibling = previous;
            if (previous == null) {
                this.firstChild = newChild;
            }
            else {
                previous.nextSibling = newChild;
            }
        }
        else {
            // Null ref with insert-before appends at the tail; afterLast is always null here
            // because lastChild has no successor.
            final ContentItem lastChild = this.lastChild;
            newChild.prevSibling = lastChild;
            final ContentItem afterLast = lastChild.nextSibling;
            newChild.nextSibling = afterLast;
            lastChild.nextSibling = newChild;
            if (afterLast == null) {
                this.lastChild = newChild;
            }
            else {
                afterLast.prevSibling = newChild;
            }
        }
        // The parent is set only after all sibling links are in place, and finishChange follows,
        // so the recorded change completes on a consistent list.
        newChild.parentNode = this;
        if (recordChange != null) {
            document.finishChange(recordChange);
        }
        return newChild;
    }

    /**
     * Inserts each node before refChild, which keeps the original order. With skipForeign true,
     * nodes this parent cannot contain are left where they are, not rejected.
     */
    public final void insertRange(final ContentItem start, final ContentItem end, final ContentItem refChild, final boolean skipForeign)
    {
        if (end != null && end.getParentNode() != start.getParentNode()) {
            throw new IllegalArgumentException("The start and end nodes should have the same parent.");
        }

        ContentItem node = start;
        // The next sibling is read before the move, and a null end runs to the end of the start
        // node's sibling list.
        while (node != end) {
            final ContentItem nextSibling = node.nextSibling;    // Save the next sibling, since moving the node changes its links.
            if (!skipForeign || this.canContain(node)) {
                // With refChild null and insert-before, each node is appended at the tail, so the
                // order is kept in that case as well.
                this.insertChild(node, refChild, false);
            }
            node = nextSibling;
        }
    }

    /**
     * The default refuses every node, so subclasses must override it to accept children in
     * insertChild and insertRange.
     */
    public boolean canContain(final ContentItem p0) {
        return false;
    }

    public abstract int getVisitValue(final DocumentVisitor p0);

    public abstract int getVisitAction(final DocumentVisitor p0);

    public final int indexOfChild(final ContentItem contentItem)
    {
        // Positions count only significant children. For example, with children [insignificant, A,
        // B], looking up B gives 1. The result is -1 when no significant child matches.
        int n = 0;
        for (ContentItem next = this.firstChild; next != null; next = next.nextSibling) {
            ContentItem item = next;
            if (!LayoutUtils.isInsignificant(item.getNodeType())) {
                if (LayoutUtils.isSameNode(contentItem, item)) {
                    return n;
                }
                ++n;
            }
        }
        return -1;
    }

    public final void appendNode(final ContentItem contentItem)
    {
        // Links at the tail without validation, change recording or removal from a previous
        // parent, so the caller must pass a node that is not linked anywhere.
        contentItem.getParentNode();
        if (this.lastChild == null) {
            contentItem.nextSibling = (contentItem.prevSibling = null);
            this.firstChild = contentItem;
        }
        else {
            final ContentItem lastChild = this.lastChild;
            contentItem.prevSibling = lastChild;
            contentItem.nextSibling = null;
            lastChild.nextSibling = contentItem;
        }
        this.lastChild = contentItem;
        contentItem.parentNode = this;
    }

    @Override
    public final int getSerializedLength()
    {
        // Sums each child's getTextLength and adds the length of getContentText as returned,
        // before escaping.
        int total = 0;
        for (ContentItem next = this.firstChild; next != null; next = next.nextSibling) {
            total += next.getTextLength();
        }
        return total + this.getContentText().length();
    }

    @Override
    public final void appendTo(final StringBuilder builder)
    {
        // Children are written first in list order, then this node's own text, escaped.
        ContentItem next = this.firstChild;
        while (next != null) {
            next.appendText(builder);
            next = next.nextSibling;
        }
        StringEscaper.appendEscaped(this.getContentText(), builder);
    }

    public ParentNode() {
    }

    public ParentNode(final Document2 document) {
        super(document);
    }
}
