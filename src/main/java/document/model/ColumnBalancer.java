/*
 * Splits the parts of one or more layout columns into groups at run boundaries, then shifts each
 * group, and any floats it claims, sideways by a multiple of a computed width. setColumns must run
 * first, because it fills columns, singleColumn and columnRegion, which balanceColumns reads.
 * reset drives both steps. It does so once over the source list when the body's root differs from
 * its root box, and otherwise once for each single-row box under the root.
 */
package document.model;

import app.io.Geometry;

import java.util.ArrayList;

public final class ColumnBalancer extends DrawingContext {
    public ArrayList columns;
    public boolean singleColumn;
    public Geometry columnRegion;

    public ColumnBalancer(DocumentBody body) {
        super(body);
    }

    @Override
    public final void reset() {
        DocumentBody body = (DocumentBody) owner;
        if ((LayoutBox) body.root != body.getRootBox()) {
            setColumns((ArrayList) source);
            balanceColumns();
            return;
        }
        ArrayList layoutBoxes = ((LayoutBox) body.root).collectAll();
        for (LayoutBox box : (ArrayList<LayoutBox>) layoutBoxes) {
            if (isSingleRow(box)) {
                ArrayList singleBox = new ArrayList();
                app.io.ListUtil.add(singleBox, box);
                setColumns(singleBox);
                balanceColumns();
            }
        }
    }

    public final void balanceColumns() {
        // Each float lying fully inside the region becomes an entry with order Integer.MIN_VALUE,
        // meaning no group has claimed it yet, and with offset set to the region's bottom.
        ArrayList floatingParts = new ArrayList();
        for (FloatingLayout floatingPart : (ArrayList<FloatingLayout>) floatingItems) {
            if (columnRegion.isValid(floatingPart.getBounds(true).bounds)) {
                int bottom = columnRegion.bottom;
                BoundsEntry entry = new BoundsEntry();
                entry.order = Integer.MIN_VALUE;
                entry.owner = floatingPart;
                entry.offset = bottom;
                app.io.ListUtil.add(floatingParts, entry);
            }
        }

        ArrayList columnPartGroups = new ArrayList();
        // Holds the largest value of height minus region bottom among floats that straddle the
        // region's top or bottom edge, and run ends below it never break. It stays -1 when no
        // float straddles, so then no run end is skipped.
        int maxHeightOfAdjacent = -1;
        for (FloatingLayout floatingPart2 : (ArrayList<FloatingLayout>) floatingItems) {
            Geometry partBounds = floatingPart2.getBounds(false).bounds;
            boolean bIntersectsTop = partBounds.top < columnRegion.top && columnRegion.top < partBounds.bottom();
            boolean bIntersectsBottom = partBounds.top < columnRegion.bottom() && columnRegion.bottom() < partBounds.bottom();
            if (bIntersectsTop || bIntersectsBottom) {
                int adjHeight = floatingPart2.getBounds(false).bounds.height() - columnRegion.bottom;
                maxHeightOfAdjacent = Math.max(adjHeight, maxHeightOfAdjacent);
            }
        }
        ArrayList childBoxes = new ArrayList();
        for (LayoutBox column : (ArrayList<LayoutBox>) columns) {
            app.io.ListUtil.addAll(childBoxes, column.getChildren(null, null));
            // The link shapes join the part list only when the body has settings.
            if (!((DocumentBody) owner).getSettings().isEmpty()) {
                if (column.leadingLink != null) {
                    app.io.ListUtil.add(childBoxes, column.leadingLink);
                }
                if (column.trailingLink != null) {
                    app.io.ListUtil.add(childBoxes, column.trailingLink);
                }
            }
        }
        // maxPrimaryHeight holds the top of the current group's first box, and nextColIdx is the
        // index the next group will receive.
        int maxPrimaryHeight = 0;
        int nextColIdx = 0;
        ArrayList currentGroup = null;
        for (LayoutPart box : (ArrayList<LayoutPart>) childBoxes) {
            if (Analysis.isHidden(box) != 0) {
                continue;
            }
            boolean hasConstraint = singleColumn && box instanceof PositionedShape;
            // A new group opens only after a column break advanced nextColIdx; positioned shapes
            // in a single column open one only when no group exists yet.
            if (columnPartGroups.size() == nextColIdx && (!hasConstraint || currentGroup == null)) {
                currentGroup = new ArrayList();
                app.io.ListUtil.add(columnPartGroups, currentGroup);
                maxPrimaryHeight = box.getTop();
            }
            app.io.ListUtil.add(currentGroup, box);
            LayoutBase nextSiblingBox = box.getNextSiblingBox();
            boolean endsRun = nextSiblingBox == null || box.getLevel() != nextSiblingBox.getLevel() && (!(nextSiblingBox instanceof ChildList) || !((ChildList) nextSiblingBox).isLastChild());
            // A run ends at the last sibling or at a level change, but when settings are empty a
            // run end between two table rows is ignored.
            if (endsRun && (!box.getSettings().isEmpty() || !(nextSiblingBox instanceof TableRow) || !(box instanceof TableRow))) {
                // adjHeight places the box relative to the first column: the parent's top minus
                // that column's offset, plus the box's left value.
                int adjTop = (box.getParent()).getTop() - ((LayoutBox) columns.get(0)).offset;
                int adjHeight = box.getLeft() + adjTop;
                if (adjHeight < maxHeightOfAdjacent) continue;
                boolean insertColumnBreak = false;
                for (BoundsEntry e : (ArrayList<BoundsEntry>) floatingParts) {
                    int entryStart = e.owner.getBounds(false).bounds.bottom - e.offset;
                    int entryEnd = e.owner.getBounds(false).bounds.height() - e.offset;
                    // A run end that falls strictly inside a float's span suppresses the break, so
                    // the next box stays in this group.
                    if (entryStart < adjHeight && adjHeight < entryEnd) {
                        insertColumnBreak = true;
                    }
                    // An unclaimed float that spans from below the run end up past this group's
                    // first top is assigned the current group index.
                    if (e.order == Integer.MIN_VALUE && e.owner.getBounds(false).bounds.bottom - e.offset < adjHeight && maxPrimaryHeight < e.owner.getBounds(false).bounds.height() - e.offset) {
                        e.order = nextColIdx;
                    }
                }
                if (!insertColumnBreak && !(box instanceof PositionedShape)) {
                    // Example: with no floats, boxes A and B that each end a run put A in group 0
                    // and B in group 1, because each increment makes the group count equal
                    // nextColIdx again. Positioned shapes never advance the index.
                    nextColIdx++;
                }
            }
        }
        if (columnPartGroups.size() > 1) {
            int columnGap = columnRegion.right;
            LayoutPart lastNonEmpty = findLastNonEmptyPart();
            LayoutPart tailPart = findLastNonEmptyPart();
            tailPart.getParent();
            // When the last part has no next box, the last part of its own column is used instead,
            // and the method throws if that column is not in columns.
            LayoutPart nextSibling = tailPart.nextBox();
            if (nextSibling == null) {
                LayoutBox parentColumn = (LayoutBox) (tailPart.getParent());
                int idx = columns.indexOf(parentColumn);
                if (idx == -1) {
                    throw new IllegalStateException("The part does not belong to the page columns.");
                }
                nextSibling = ((LayoutBox) columns.get(idx)).lastPart;
            }

            ContainerBox cl = (lastNonEmpty instanceof ChildList) ? (ChildList) lastNonEmpty : null;
            if (cl != null && BoxOptions.isEnabled(((ElementStyle) cl.style).getBoxOption())) {
                lastNonEmpty = nextSibling;
            }
            // The step width is region right minus the larger of the last part's position and
            // computeMaxWidth minus region bottom, divided by the gaps between groups. Example:
            // right 600, a larger term of 300 and four groups give (600 - 300) / 3 = 100, with
            // integer division truncating.
            int colWidth = columnGap - Math.max(lastNonEmpty == null ? 0 : lastNonEmpty.getParent().getTop() - ((LayoutBox) columns.get(0)).offset + lastNonEmpty.getLeft(), computeMaxWidth(columnRegion) - columnRegion.bottom);
            colWidth /= columnPartGroups.size() - 1;
            // A zero or negative width leaves every group and float where it is.
            if (colWidth > 0) {
                for (BoundsEntry e : (ArrayList<BoundsEntry>) floatingParts) {
                    // A float still at Integer.MIN_VALUE was never claimed and keeps its position.
                    if (e.order == Integer.MIN_VALUE) continue;
                    // Claimed floats move with their group, so a float claimed at index 2 shifts
                    // by 2 * colWidth.
                    int shift = e.order * colWidth;
                    e.owner.resetBounds();
                    e.owner.offset = shift;
                }
                for (int i = 0; i < columnPartGroups.size(); ++i) {
                    ArrayList columnPartGroup = (ArrayList) columnPartGroups.get(i);
                    // Group i shifts by i * colWidth, so group 0 stays in place, and every part
                    // must be a ContainerBox for the cast to succeed.
                    int groupOffset = i * colWidth;
                    for (LayoutPart part : (ArrayList<LayoutPart>) columnPartGroup) {
                        ((ContainerBox) part).setTopOffset(groupOffset);
                    }
                }
            }
        }
    }

    /**
     * Precondition: childBoxes must be non-empty, because both its first and last entries are
     * read. The region is built from the first column, using the last column's left value reduced
     * by its link spacing when the body has settings. Example: a left value of 500 with link
     * spacings 10 and 15 gives a width of 475.
     */
    public final void setColumns(ArrayList childBoxes) {
        columns = childBoxes;
        singleColumn = columns.size() == 1;
        LayoutBox columnCell = (LayoutBox) columns.get(columns.size() - 1);
        LayoutBox partCell = (LayoutBox) columns.get(0);
        int columnWidth = columnCell.getLeft();

        int linkSpacing = 0;
        if (!((DocumentBody) owner).getSettings().isEmpty()) {
            PositionedShape leadingLink = columnCell.leadingLink;
            if (leadingLink != null) linkSpacing += leadingLink.getSpacing();
            PositionedShape trailingLink = columnCell.trailingLink;
            if (trailingLink != null) linkSpacing += trailingLink.getSpacing();
        }
        columnRegion = DrawingContext.computeCellBox(partCell, columnWidth - linkSpacing);
    }

    public final LayoutPart findLastNonEmptyPart() {
        // Scans the columns from last to first and returns the last part of the first non-empty
        // column it meets, or null when every column is empty.
        for (int i = columns.size() - 1; i >= 0; i--) {
            if (!((LayoutBox) columns.get(i)).isEmpty()) {
                return ((LayoutBox) columns.get(i)).lastPart;
            }
        }
        return null;
    }
}
