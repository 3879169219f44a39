/*
 * Keeps one container's share of two doubly linked chains: a range of column cells bounded by
 * firstNode and lastNode, and a run of layout boxes bounded by headNode and tailNode. createLayout
 * picks or creates the cell that a child belongs in. insertNode and removeChild splice cells and
 * boxes and keep both range ends current, and they pass each cell insert or removal on to the
 * parent flow. canMergeWithPrevious decides from border styles whether this container may share
 * cells with the one reached through lastChild, and buildSettings feeds computeGutterWidth's
 * packed start/end pair.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringUtils;
import java.util.ArrayList;

public final class ColumnContainer extends BaseNode3 {

    /**
     * First and last cells of this container's range, within a chain that other containers also
     * link into; an end is cleared when its neighbour belongs to another container.
     */
    public BaseNode2 firstNode;
    public BaseNode2 lastNode;
    /**
     * Ends of this container's box run; getLastChild returns headNode and getFirstChild returns
     * tailNode.
     */
    public LayoutBox headNode;
    public LayoutBox tailNode;
    /**
     * Both are reset to 0 by invalidate.
     */
    public int startIndex;
    public int endIndex;

    /**
     * Bottom and left widths must match exactly, while a right width of 0 on either side matches
     * anything; right widths 0 and 5 count as the same border, but 3 and 5 do not.
     */
    public static boolean isSameBorder(CellStyle a, CellStyle b) {
        if (a.bottomBorderWidth != b.bottomBorderWidth || a.leftBorderWidth != b.leftBorderWidth) {
            return false;
        }
        if (a.rightBorderWidth != 0 && b.rightBorderWidth != 0 && a.rightBorderWidth != b.rightBorderWidth) {
            return false;
        }
        return true;
    }

    @Override
    public final void onDetach() {
        // Links between this container's tail box and the head box of the container reached
        // through firstChild are refreshed before the base detach runs.
        updateRelations(tailNode, ((ColumnContainer) this.firstChild).headNode);
        super.onDetach();
    }

    @Override
    public final void removeChild(BaseNode2 child) {
        // Detaching always happens; after that, kind 1 is handled as a column cell, kind 2 as a
        // layout box, and any other kind is left as is.
        child.detach();
        switch (child.kind()) {
            case 1:
                ((FlowNode) this.parent).removeChild(child);
                ColumnCell sibling = (ColumnCell) child.next;
                // Runs before the unlink below so child.next still leads to the following cells;
                // every pending start or end float in them gets flag 3.
                while (sibling != null) {
                    if (sibling.startFloat != null && sibling.startFloat.pending) {
                        sibling.startFloat.propagateFlags(3);
                    }
                    if (sibling.endFloat != null && sibling.endFloat.pending) {
                        sibling.endFloat.propagateFlags(3);
                    }
                    sibling = (ColumnCell) sibling.next;
                }
                if (child.next != null) {
                    child.next.prev = child.prev;
                }
                if (child.prev != null) {
                    child.prev.next = child.next;
                }
                // If the removed cell was an end of the range, that end moves inward one cell, and
                // it becomes null when that cell belongs to another container.
                if (child == (ColumnCell) this.firstNode) {
                    this.firstNode = (ColumnCell) this.firstNode.next;
                    if (this.firstNode != null && this != (ColumnContainer) this.firstNode.parent) {
                        this.firstNode = null;
                    }
                }
                if (child == (ColumnCell) this.lastNode) {
                    this.lastNode = (ColumnCell) this.lastNode.prev;
                    if (this.lastNode != null && this != (ColumnContainer) this.lastNode.parent) {
                        this.lastNode = null;
                    }
                }
                child.setParent(null);
                return;
            case 2:
                // Only a blank run is removed, and it goes as a whole; a box that is not blank
                // stays linked.
                if (!((LayoutBox) child).isBlankRun()) {
                    return;
                }
                ArrayList<LayoutBox> items = ((LayoutBox) child).collectAll();
                LayoutBox first = items.get(0);
                LayoutBox last = items.get(items.size() - 1);
                // The head and tail step past the whole run, then one splice joins the boxes
                // before and after it.
                if (this.headNode == first) {
                    this.headNode = (LayoutBox) last.next;
                }
                if (this.tailNode == last) {
                    this.tailNode = (LayoutBox) first.prev;
                }
                if (first.prev != null) {
                    first.prev.next = last.next;
                }
                if (last.next != null) {
                    last.next.prev = first.prev;
                }
                // Each removed box is cut loose from its parent, neighbours and root, so the rest
                // of the chain cannot be reached through it.
                for (LayoutBox item : items) {
                    item.getX();
                    item.parent = null;
                    item.next = null;
                    item.prev = null;
                    item.root = null;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void adoptChild(FlowNode child) {
        // The body's child at index 2 is taken as the first leaf, and its links to the following
        // box are refreshed before the base adopts the child.
        LayoutBox firstLeaf = (LayoutBox) ((SpacingItem) child).body.getChildAt(2);
        this.updateRelations(firstLeaf, (LayoutBox) firstLeaf.next);
        super.adoptChild(child);
    }

    @Override
    public final ContainerBox createLayout(BaseNode2 child) {
        // Cells themselves are given no container.
        if (child.kind() == 1) {
            return null;
        }
        if (child.kind() == 2) {
            LayoutBox line = (LayoutBox) child;
            // A box inside a run goes into whichever cell its run's root went to.
            if (!line.isRunHead()) {
                line.root.getX();
                return line.root.getX();
            }
            ContainerBox firstCell = (ColumnCell) this.firstNode;
            // A container that holds a single empty cell reuses it.
            if (firstCell != null && firstCell == (ColumnCell) this.lastNode && firstCell.isEmpty()) {
                return (ColumnCell) this.firstNode;
            }
            LayoutBox previousLeaf = line.nextLeaf(true);
            LayoutBox nextLeaf = line.nextSibling(true);
            if ((previousLeaf != null || nextLeaf != null) && previousLeaf == null && nextLeaf == null) {
                throw new IllegalStateException();
            }
            if (previousLeaf != null || nextLeaf != null) {
                boolean firstContainer;
                // The low two bits select the neighbouring cell, the rest select the kind of action.
                int action = 18;
                if (nextLeaf != null) {
                    // With only a following neighbour, a new cell goes before its cell (33) when
                    // that neighbour is in this container or its container cannot merge; otherwise
                    // its cell is reused (17).
                    if (previousLeaf == null) {
                        ColumnContainer rightParent = (ColumnContainer) nextLeaf.parent;
                        action = this == rightParent || !rightParent.canMergeWithPrevious() ? 33 : 17;
                    } else {
                        ColumnContainer leftParent = (ColumnContainer) previousLeaf.parent;
                        ColumnContainer rightParent = (ColumnContainer) nextLeaf.parent;
                        // Both neighbours in this container, as for a box inserted between two of
                        // its own boxes, gives 34: a new cell after previousLeaf's cell.
                        if (this == leftParent && this == rightParent) {
                            action = 34;
                        } else if (this != leftParent && this != rightParent) {
                            // When neither neighbour is here and they have different cells, and
                            // this container cannot merge, nextLeaf's cell is reused if its
                            // container can merge; otherwise a new cell follows previousLeaf's.
                            // When they share one cell and there is no merge, 49 attaches
                            // previousLeaf and returns nextLeaf's cell.
                            if (previousLeaf.getX() != nextLeaf.getX()) {
                                if (!this.canMergeWithPrevious()) {
                                    action = rightParent.canMergeWithPrevious() ? 17 : 34;
                                }
                            } else if (!this.canMergeWithPrevious()) {
                                action = 49;
                            }
                        } else if (this != leftParent) {
                            if (previousLeaf.getX() == nextLeaf.getX()) {
                                action = 50;
                            } else if (!this.canMergeWithPrevious()) {
                                action = 34;
                            }
                        } else if (previousLeaf.getX() != nextLeaf.getX()) {
                            action = rightParent.canMergeWithPrevious() ? 17 : 34;
                        } else {
                            action = 49;
                        }
                    }
                } else if (this == (ColumnContainer) previousLeaf.parent || !this.canMergeWithPrevious()) {
                    action = 34;
                }
                // For 34, 34 & 3 is 2, so firstContainer is true, and 34 & -4 is 32, which means a
                // new cell.
                if ((action & 3) == 2) {
                    firstContainer = true;
                } else {
                    firstContainer = false;
                }
                ColumnCell returnNode;
                switch (action & -4) {
                    case 16:
                        if (firstContainer) {
                            returnNode = previousLeaf.getX();
                        } else {
                            returnNode = nextLeaf.getX();
                        }
                        break;
                    case 32:
                        ColumnCell newNode = new ColumnCell();
                        // When the next side is chosen and nextLeaf's cell is not its container's
                        // first cell, the new cell goes before that container's first cell
                        // instead.
                        if (!firstContainer && nextLeaf.getX() != (ColumnCell) ((ColumnContainer) nextLeaf.parent).firstNode) {
                            this.insertNode(null, (ColumnCell) ((ColumnContainer) nextLeaf.parent).firstNode, newNode, true);
                        } else {
                            ColumnCell prevNode = null;
                            if (firstContainer) {
                                prevNode = previousLeaf.getX();
                            }
                            ColumnCell nextNode = null;
                            if (!firstContainer) {
                                nextNode = nextLeaf.getX();
                            }
                            this.insertNode(prevNode, nextNode, newNode, true);
                        }
                        returnNode = newNode;
                        break;
                    case 48:
                        previousLeaf.getX().attach(previousLeaf);
                        if (firstContainer) {
                            returnNode = previousLeaf.getX();
                        } else {
                            returnNode = nextLeaf.getX();
                        }
                        break;
                    default:
                        Object[] args = new Object[1];
                        args[0] = Integer.valueOf(action);
                        StringUtils.format("Invalid action {0} in GetContainerForColumn.", args);
                        returnNode = null;
                }
                // A range end moves onto the returned cell when the range is empty or the cell
                // sits just outside that end; a cell inserted right before firstNode becomes the
                // new firstNode.
                if (this.firstNode == null || (ColumnCell) this.firstNode.prev == returnNode) {
                    this.firstNode = returnNode;
                }
                if (this.lastNode == null || (ColumnCell) this.lastNode.next == returnNode) {
                    this.lastNode = returnNode;
                }
                return returnNode;
            }
            // With no neighbour on either side, the new cell is inserted with no anchor, and
            // insertNode looks for one.
            ColumnCell newNode2 = new ColumnCell();
            this.insertNode(null, null, newNode2, true);
            return newNode2;
        }
        ContainerBox row = (ContainerBox) child;
        // Other children are rows. The first row creates one box per grid column, each sharing the
        // first box's root and linked after the previous one, then returns headNode. With zero
        // columns nothing is created.
        if (this.headNode == null) {
            int cols = ((CellStyle) this.owner).gridWidths.length;
            LayoutBox lastCell = null;
            while (true) {
                int i = cols + -1;
                if (cols <= 0) {
                    return headNode;
                }
                LayoutBox newCell = new LayoutBox();
                if (lastCell == null) {
                    newCell.root = newCell;
                } else {
                    newCell.root = lastCell.root;
                }
                this.insertNode(lastCell, null, newCell, true);
                newCell.getX();
                lastCell = newCell;
                cols = i;
            }
        } else {
            TreeNode2 box = (TreeNode2) row;
            // Later rows look forward for the nearest following member that already has a
            // container, then backward for a preceding one, and fall back to headNode if neither
            // exists.
            TreeNode2 member = box;
            while (member != null) {
                member = member.getNextMember();
                if (member != null && member.getX() != null) {
                    break;
                }
            }
            if (member == null) {
                while (box != null) {
                    box = box.getPrevious();
                    if (box != null && box.getX() != null) {
                        break;
                    }
                }
                member = box;
            }
            if (member != null) {
                return member.getX();
            }
            return this.headNode;
        }
    }

    @Override
    public final void setTail(BaseNode2 box) {
        this.tailNode = (LayoutBox) box;
    }

    @Override
    public final void setHead(BaseNode2 box) {
        this.headNode = (LayoutBox) box;
    }

    @Override
    public final void insertNode(BaseNode2 insertAfter, BaseNode2 insertBefore, BaseNode2 newNode, boolean insertAtEnd) {
        if (newNode.kind() == 2) {
            super.insertNode(insertAfter, insertBefore, newNode, insertAtEnd);
            return;
        }
        if (newNode.kind() != 1) {
            return;
        }
        // With no anchor, the new cell goes before the first cell of the nearest container down
        // the firstChild chain whose range is non-empty and does not start at this container's
        // lastNode.
        if (insertBefore == null && insertAfter == null) {
            ColumnContainer child;
            for (child = (ColumnContainer) this.firstChild; child != null; child = (ColumnContainer) child.firstChild) {
                ColumnCell childFirst = (ColumnCell) child.firstNode;
                if (childFirst != null && (ColumnCell) this.lastNode != childFirst) {
                    break;
                }
            }
            if (child == null) {
                insertBefore = null;
            } else {
                insertBefore = (ColumnCell) child.firstNode;
            }
        }
        // Failing that, it goes after the last cell of the nearest container down the lastChild
        // chain whose lastNode differs from this firstNode; if both searches fail, the cell is
        // linked to nothing.
        if (insertBefore == null && insertAfter == null) {
            ColumnContainer child2;
            for (child2 = (ColumnContainer) this.lastChild; child2 != null; child2 = (ColumnContainer) child2.lastChild) {
                ColumnCell childLast = (ColumnCell) child2.lastNode;
                if (childLast != null && (ColumnCell) this.firstNode != childLast) {
                    break;
                }
            }
            if (child2 == null) {
                insertAfter = null;
            } else {
                insertAfter = (ColumnCell) child2.lastNode;
            }
        }
        BaseNode2 nodeFirst = this.firstNode;
        BaseNode2 nodeLast = this.lastNode;
        // insertBefore wins when both anchors are set.
        if (insertBefore != null) {
            newNode.next = insertBefore;
            newNode.prev = insertBefore.prev;
            insertBefore.prev = newNode;
            if (newNode.prev != null) {
                newNode.prev.next = newNode;
            }
        } else if (insertAfter != null) {
            newNode.prev = insertAfter;
            newNode.next = insertAfter.next;
            insertAfter.next = newNode;
            if (newNode.next != null) {
                newNode.next.prev = newNode;
            }
        }
        // The range grows only when it is empty or when the new cell lands directly beside one of
        // its ends.
        if (nodeFirst == null || nodeFirst.prev == newNode) {
            nodeFirst = newNode;
        }
        if (nodeLast == null || nodeLast.next == newNode) {
            nodeLast = newNode;
        }
        // The parent is set and the range is stored before the parent flow receives the same
        // insert with the anchors resolved above.
        newNode.parent = this;
        this.firstNode = nodeFirst;
        this.lastNode = nodeLast;
        ((FlowNode) this.parent).insertNode(insertAfter, insertBefore, newNode, insertAtEnd);
    }

    @Override
    public final void setOwner(BaseStyle owner) {
        // An empty first cell is reset before the owner changes.
        ContainerBox firstCell = (ColumnCell) this.firstNode;
        if (firstCell != null && firstCell.isEmpty()) {
            ((ColumnCell) this.firstNode).reset();
        }
        // The previous container's tail box is marked dirty only when this container had an owner,
        // still has one after the change, and can merge with that previous container.
        boolean wasOwned = this.owner != null;
        super.setOwner(owner);
        if (wasOwned && (CellStyle) this.owner != null) {
            ColumnContainer previous = (ColumnContainer) this.lastChild;
            if (previous != null && previous.tailNode != null && this.canMergeWithPrevious()) {
                previous.tailNode.markDirty();
            }
        }
    }

    /**
     * Both links of previous get flag 5. Then every box from next to the end of the chain has its
     * leading link's cursors attached to the horizontal pane's shape for previous, and its
     * trailing link's cursors attached to the vertical pane's shape.
     */
    public final void updateRelations(LayoutBox previous, LayoutBox next) {
        ContainerBox trail = previous.leadingLink;
        if (trail != null) {
            trail.propagateFlags(5);
        }
        ContainerBox lead = previous.trailingLink;
        if (lead != null) {
            lead.propagateFlags(5);
        }
        for (LayoutBox line = next; line != null; line = (LayoutBox) line.next) {
            if (line.leadingLink != null) {
                PositionedShape shape = ((LoopKind) this.parent).pane.horizontalPane().shapeFor(previous, true);
                ContainerBox link = line.leadingLink;
                // The walk starts at the link's first item and stops at the first cursor that
                // belongs to a different link.
                for (LinkCursor item = link.items; item != null && item.getX() == link; item = (LinkCursor) item.next) {
                    item.attachShape(shape, false);
                }
            }
            if (line.trailingLink != null) {
                PositionedShape shape2 = ((LoopKind) this.parent).pane.verticalPane().shapeFor(previous, true);
                ContainerBox link2 = line.trailingLink;
                for (LinkCursor item2 = link2.items; item2 != null && item2.getX() == link2; item2 = (LinkCursor) item2.next) {
                    item2.attachShape(shape2, false);
                }
            }
        }
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        this.startIndex = 0;
        this.endIndex = 0;
    }

    @Override
    public final FlowNode getNextLine() {
        // The new container takes the same owner but starts with no cells or boxes of its own.
        ColumnContainer container2 = new ColumnContainer();
        container2.setOwner(this.owner);
        return container2;
    }

    public final boolean canMergeWithPrevious() {
        // Merging needs a previous container (isLast false) with a matching border. With no top
        // border that is enough; otherwise settings must not be mirrored, the top width must be
        // exactly 1, and both grids must have the same length above 1. A top width of 1 with three
        // columns on each side merges, while a top width of 2 never does.
        if (!this.isLast()) {
            CellStyle prevStyle = (CellStyle) ((ColumnContainer) this.lastChild).owner;
            CellStyle curStyle = (CellStyle) this.owner;
            if (isSameBorder(prevStyle, curStyle)) {
                if (((CellStyle) this.owner).topBorderWidth != 0) {
                    if (this.settings().isMirrored()) {
                        return false;
                    }
                    CellStyle current = (CellStyle) this.owner;
                    if (current.topBorderWidth != 1) {
                        return false;
                    }
                    if (current.gridWidths.length <= 1 || current.gridWidths.length != prevStyle.gridWidths.length) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final BaseNode2 getFirstChild() {
        return this.tailNode;
    }

    @Override
    public final BaseNode2 getLastChild() {
        return this.headNode;
    }

    public final long computeGutterWidth(int gutterBehavior, boolean isLeftPage) {
        PageNumbering parity = buildSettings();
        // The owner style's bottom border width serves as the total width.
        int gutterWidth = ((CellStyle) this.owner).bottomBorderWidth;
        boolean isHanging = this.settings().isMirrored();
        // gutterBehavior 0 turns hanging off, 1 turns it on, 2 uses the opposite of the mirrored
        // setting and 3 keeps it; any other value throws.
        switch (gutterBehavior) {
            case 0:
                isHanging = false;
                break;
            case 1:
                isHanging = true;
                break;
            case 2:
                isHanging = !isHanging;
                break;
            case 3:
                break;
            default:
                throw new IllegalStateException("Unknown gutter behavior");
        }
        // For example, width 100, start 10, before 5, end 8, after 2 and gap 3 give position 13
        // and size 75, so the pair is 13 and 88.
        if (isHanging) {
            int columnsStartAt = parity.isFirstPageOnly(isLeftPage) ? parity.firstOddId : parity.firstEvenId;
            int columnsEndAt = parity.isFirstPageOnly(isLeftPage) ? parity.firstEvenId : parity.firstOddId;
            int columnsBefore = parity.resolveId(0, 1, isLeftPage);
            int columnsAfter = parity.resolveId(2, 1, isLeftPage);
            int columnGap = parity.resolveId(0, 0, isLeftPage);
            int position = columnGap + columnsStartAt;
            int size = gutterWidth - (columnsStartAt + columnsBefore + columnsEndAt + columnsAfter);
            return ListUtil.concatenateLong(position, position + size);
        }
        // Otherwise the pair runs from page id 0 to the width minus page id 2.
        int start = parity.getPageId(0, isLeftPage);
        int end = gutterWidth - parity.getPageId(2, isLeftPage);
        return ListUtil.concatenateLong(start, end);
    }

    /**
     * A new PageNumbering is built on every call. It copies the owner style's four border colours
     * and its shading colour into the id slots, and takes the start page, title page and sidedness
     * from settings.
     */
    public final PageNumbering buildSettings() {
        CellStyle style = (CellStyle) this.owner;
        int topColumn = style.topBorderColor;
        int bottomColumn = style.bottomBorderColor;
        int leftColumn = style.leftBorderColor;
        int rightColumn = style.rightBorderColor;
        int defaultColumn = style.shadingColor;
        int startPage = this.settings().startPage;
        boolean titlePage = this.settings().titlePage;
        int textDirection = ((CellStyle) this.owner).textDirection;
        // sameSide is true when this style's text direction equals that of the parent's main
        // container's style.
        boolean sameSide = textDirection == ((CellStyle) ((ColumnContainer) ((LoopKind) this.parent).mainContainer).owner).textDirection;
        boolean facingPages = !this.settings().singleSided;
        boolean hasShading = ((CellStyle) this.owner).hasShading;
        PageNumbering parity = new PageNumbering();
        parity.firstEvenId = topColumn;
        parity.firstOddId = bottomColumn;
        // The even and odd page ids are stored as absolute values.
        parity.evenPageId = Math.abs(leftColumn);
        parity.oddPageId = Math.abs(rightColumn);
        parity.defaultId = defaultColumn;
        parity.setupMode = startPage;
        parity.titlePage = titlePage;
        parity.sideIndex = textDirection;
        parity.sameSide = sameSide;
        parity.facingPages = facingPages;
        parity.mirrored = hasShading;
        return parity;
    }

    /**
     * Steps backward from this node's content in a copy of the parent's converter and returns true
     * on the first page-number frame of the given numbering type; a terminal code or running out
     * of nodes yields false.
     */
    public final boolean hasFrameOfType(int type) {
        ChildList origin = ((SpacingItem) this.node).content;
        DocumentConverter converter = ((LoopKind) this.parent).createConverter().copy();
        converter.requireInList(origin);
        while (converter.moveBack()) {
            Node3 frame = (Node3) converter.nextNode();
            if (Analysis.isTerminal(frame.getCode())) {
                break;
            }
            if (frame.isFrame() && (frame instanceof PageNumberField) && frame.getNumberingType() == type) {
                return true;
            }
        }
        return false;
    }
}
