/*
 * Solves column widths for a table whose rows are given as a lead span, cell spans and a trailing
 * span over shared column tracks. The constructor pads or trims the width list to the widest row,
 * pulls rows that start too far right back to column 0, and merges away tracks that no cell edge
 * needs. addGroup opens a group that starts where the previous one ended, and solve must run on it
 * before the next addGroup, because solve stores the group's end row; solve turns the group's
 * cells into minimum, preferred and base widths per column and spreads spanning cells over the
 * columns they cover. buildLayout then merges every group's column boundaries into one grid and
 * can write the resulting spans and offsets into a TableNode. groupIndex and firstRow select the
 * group that currentColumn, currentSizes and currentGroupEnd read, while cellStates and cellLimits
 * hold per-column scratch data for one solve pass.
 */
package document.model;

import app.io.BlockUtil;
import app.io.IntList;
import app.io.ListUtil;
import app.io.ParseStateHolder;
import java.util.ArrayList;

public final class TableSolver {
    /**
     * Row descriptors shared by every group; the constructor, removeEmptyTracks, resolveCells and
     * buildLayout change their lead, cell and trailing sizes in place.
     */
    public final ArrayList<TableRowInfo> rows;
    /**
     * One column list per group, indexed by groupIndex; addGroup appends one and solve clears and
     * rebuilds its items on each pass.
     */
    public final ArrayList<ItemList2> columns;
    /**
     * Per group, the row index where the group ends, exclusive. addGroup stores the start row here
     * and solve replaces it with the row returned by fillRowBreaks, so nextGroup can start the
     * next group there.
     */
    public final IntList groupSizes;
    /**
     * Per group, the track widths set up in addGroup from widths; solve and resolveCells shrink
     * and merge a group's entry on their own.
     */
    public final ArrayList<IntList> trackSizes;
    /**
     * Track widths used by the constructor and by addGroup for each new group; after construction
     * it has been padded or trimmed against the widest row end.
     */
    public final IntList widths;
    /**
     * Chooses the upper Origin bound instead of the lower one in several rules, and is also each
     * new group's secondary flag.
     */
    public final boolean strict;
    /**
     * Per column of the current group: 0 until a cell ending there is recorded, 1 after a
     * point-width cell in strict mode, 2 for other non-auto widths and 4 for AUTO widths.
     * recordCellState writes it and solve reads it to decide which limits apply.
     */
    public final ArrayList<Integer> cellStates;
    /**
     * Index of the current group; it starts at -1 so that the first nextGroup call selects group
     * 0.
     */
    public int groupIndex;
    /**
     * First row of the current group, set by nextGroup from the previous group's end row.
     */
    public int firstRow;
    /**
     * Per column, the largest width value of the cells ending there, indexed by span minus one.
     * The array for column c has c+1 entries, enough for any span that ends on c.
     */
    public final ArrayList<int[]> cellLimits;
    /**
     * Turns on the rules that keep each Origin bound at least 1, spread spanning cells over both
     * base and extent, and stop solve after a single pass.
     */
    public final boolean stretchToFit;
    /**
     * Set when a cell shrinks to nothing, when a group takes no boundaries, or when trailing space
     * meets columns that have minimum widths.
     */
    public boolean needsRelayout;

    /**
     * Requires a non-null rows list; a null widths list becomes an empty one. Rows that start
     * beyond the width reached by earlier rows are pulled back to column 0, widths is padded with
     * 360s or handed its surplus count, and tracks that no lead or cell ends on are merged into
     * their neighbours.
     */
    public TableSolver(IntList widths, ArrayList<TableRowInfo> rows, boolean strict, boolean stretchToFit) {
        IntList current;
        int trailingSize;
        int totalWidth;

        this.strict = strict;
        if (widths == null) {
            widths = new IntList();
        }
        this.widths = widths;

        // truncate the widths at the first non-positive entry
        for (int i = 0; i < widths.size; i++) {
            // The first width that is zero or negative stops the loop; set then receives its index
            // and the number of entries from there to the end, so six widths with the first bad
            // one at index 4 give (4, 2).
            if (widths.get(i) <= 0) {
                widths.set(i, widths.size - i);
                break;
            }
        }

        this.rows = rows;
        this.cellStates = new ArrayList<Integer>();
        this.cellLimits = new ArrayList<int[]>();
        this.columns = new ArrayList<ItemList2>();
        this.groupSizes = new IntList();
        this.trackSizes = new ArrayList<IntList>();
        this.groupIndex = -1;
        this.stretchToFit = stretchToFit;
        // With no rows the width is zero, so every existing width entry counts as surplus further
        // down.
        if (rows.size() <= 0) {
            totalWidth = 0;
        } else {
            // The first row is taken as it is; each later row is checked against the widest end
            // seen in the rows before it.
            totalWidth = rows.get(0).end;
            for (int i = 1; i < rows.size(); i++) {
                TableRowInfo row = rows.get(i);
                AxisLayout lead = row.lead;
                int leadingSize = lead.size;
                // A lead longer than every earlier row is dropped and its width becomes AUTO; the
                // first cell takes the old width and the last cell absorbs the rest, so the row's
                // total span and row.end stay the same. With totalWidth 3, a lead of 5 and cells
                // of 2 and 1, the row becomes 0, 3 and 5, still 8 columns.
                if (leadingSize > totalWidth) {
                    lead.setSize(0);
                    row.lead.width = ShadingProps.AUTO;
                    ArrayList<AxisLayout> cells = row.cells;
                    if (cells.size() > 0) {
                        AxisLayout first = cells.get(0);
                        int firstSize = first.size;
                        first.setSize(totalWidth);
                        AxisLayout trailing = cells.get(cells.size() - 1);
                        // With a single cell, first and trailing are the same object, so it ends
                        // up with the old lead plus its old size.
                        trailing.setSize(trailing.size + (leadingSize + firstSize - totalWidth));
                    }
                }
                totalWidth = Math.max(totalWidth, row.end);
            }
        }
        // Capacity for the widest row; zero when there are no rows.
        ArrayList<Integer> rowStates = new ArrayList<Integer>(totalWidth);
        // With no limit every row is taken, so the states list grows to the widest row end and
        // marks each boundary column across the whole table.
        fillRowBreaks(rowStates, Integer.MAX_VALUE, 0);
        rows.size();
        current = this.widths;
        // Missing widths are filled with 360 each: three widths and a widest row of 5 get two
        // extra entries of 360. The loop leaves trailingSize at zero, or at minus the number of
        // surplus entries.
        for (trailingSize = totalWidth - current.size; trailingSize > 0; trailingSize--) {
            current.add(360);
        }
        // Seven widths for five columns leave trailingSize at -2, so set receives (5, 2), the
        // index of the first surplus entry and the surplus count.
        if (trailingSize < 0) {
            current.set(totalWidth, -trailingSize);
        }
        // No group exists yet, so every row is rewritten and the states computed over all rows
        // decide which tracks go.
        removeEmptyTracks(0, rows.size(), current, rowStates);
    }

    /**
     * Adds one unit to each of up to count items from startIndex until amount is used, so no item
     * grows by more than 1 per call: amount 7 over 3 items adds 1 to each and the other 4 are not
     * applied, while amount 2 over 5 items touches only the first two. Zero or negative amounts
     * change nothing. mode 0 grows the preferred width, 1 an Origin bound, 2 the maximum width;
     * other modes only count down.
     */
    public static void distributeSpace(ItemList2 items, int startIndex, int count, int amount, int mode) {
        int step;
        int cursor;

        cursor = 0;
        step = 1;
        if (amount > 0) {
            while (amount > 0 && cursor < count) {
                ColumnState item = items.getItem(startIndex + cursor);
                boolean useSecondary = items.secondary;
                switch (mode) {
                    case 0:
                        // In a secondary list a column without a positive preferred width grows
                        // its Origin start instead.
                        if (!useSecondary || item.prefWidth > 0) {
                            item.setPrefWidth(item.prefWidth + step);
                        } else {
                            item.origin.start += step;
                        }
                        break;
                    case 1:
                        // Secondary lists grow the upper bound and others the lower one, the same
                        // split that strict makes in solve.
                        if (useSecondary) {
                            item.origin.setUpper(item.origin.upper + step);
                        } else {
                            item.origin.setLower(item.origin.lower + step);
                        }
                        break;
                    case 2:
                        item.setMaxWidth(item.maxWidth + step);
                        break;
                    default:
                        break;
                }
                amount -= step;
                cursor += step;
            }
        }
    }

    /**
     * Removes from the current group each column whose Origin lower bound is at most 5 and whose
     * flag 4 is clear, and that either has maxWidth at most 5 when hasMax is set, or has no
     * positive prefWidth or minWidth and an Origin start of at most 5. Each row's spans are
     * rewritten around the removed column and its track width is merged into the next track.
     * Returns whether solve must run another pass.
     */
    public final boolean resolveCells(boolean hasMax) {
        int weight;
        int oldSize;

        weight = 0;
        currentColumn().items.size();
        oldSize = currentColumn().items.size();
        for (int columnIndex = 0; columnIndex < currentColumn().items.size();) {
            ColumnState column = currentColumn().getItem(columnIndex);
            int width = hasMax ? column.maxWidth : column.prefWidth;
            if ((width <= 0 || hasMax) && width <= 5 && column.origin.lower <= 5
                    && (hasMax || (column.minWidth <= 0 && column.origin.start <= 5))
                    && (column.attrs.flags & 4) != 4) {
                // weight sums the removed columns' widths; in a secondary group only a positive
                // total asks for another pass.
                weight += hasMax ? column.maxWidth : Math.max(Math.max(column.prefWidth, column.origin.lower), column.origin.upper);
                // Every row of the group is rewritten so that its spans still point at the right
                // columns once this column is gone.
                for (int rowIndex = firstRow; rowIndex < currentGroupEnd(); rowIndex++) {
                    TableRowInfo row = rows.get(rowIndex);
                    AxisLayout lead = row.lead;
                    int offset = lead.size;
                    // The column lies at or after the end of the lead, so the cells are walked
                    // until one covers it.
                    if (offset <= columnIndex) {
                        ArrayList<AxisLayout> cells = row.cells;
                        int size = cells.size();
                        for (int i = 0; i < size; i += 1) {
                            AxisLayout cell = cells.get(i);
                            int end = offset + cell.size;
                            if (end <= columnIndex) {
                                offset = end;
                                continue;
                            }
                            // The covering cell loses one column; at zero it no longer occupies
                            // the grid, which is flagged for another layout.
                            cell.setSize(cell.size - 1);
                            int newSize = cell.size;
                            if (newSize <= 0) {
                                needsRelayout = true;
                            }
                            // A cell cut down to one column now measures a single column: if it
                            // began before the removed column it stays on its start column,
                            // otherwise on the column after the removed one, which moves into the
                            // removed slot. Its extent and width are added to that column.
                            if (newSize == 1) {
                                int insertAt = offset < columnIndex ? offset : columnIndex + 1;
                                ColumnState neighbor = currentColumn().getItem(insertAt);
                                neighbor.origin.add(cell);
                                neighbor.attrs.add(cell.width);
                            }
                            // offset moves to the cell's old end, so the test below sees that a
                            // cell covered the column.
                            offset += cell.size + 1;
                            break;
                        }
                        // No cell covered the column, so it was in the trailing space, which
                        // shrinks if it has any; otherwise the row now ends one column earlier.
                        if (offset <= columnIndex) {
                            AxisLayout trail = row.trail;
                            int trailSize = trail.size;
                            if (trailSize > 0) {
                                trail.setSize(trailSize - 1);
                            }
                        } else {
                            row.end--;
                        }
                    } else {
                        // The column lies inside the lead, which shrinks by one, and row.end moves
                        // back by the same column; when the lead reaches zero, getClass throws on
                        // a null lead width.
                        if (--offset <= 0) {
                            lead.width.getClass();
                        }
                        AxisLayout leadBefore = row.lead;
                        int oldLeadSize = leadBefore.size;
                        leadBefore.setSize(offset);
                        row.end = (offset - oldLeadSize) + row.end;
                    }
                }
                currentColumn().items.remove(columnIndex);
                // The removed column's track width is added to the next track, so the group's
                // total width is kept: sizes 3 and 400 with index 0 become 403.
                if (currentSizes() != null && columnIndex < currentSizes().size) {
                    int removed = currentSizes().get(columnIndex);
                    currentSizes().removeAt(columnIndex);
                    if (columnIndex < currentSizes().size) {
                        currentSizes().setAt(columnIndex, currentSizes().get(columnIndex) + removed);
                    }
                }
                // With stretchToFit the index stays where it is, because the following column has
                // moved into this slot and still needs checking.
                if (stretchToFit) {
                    continue;
                }
            }
            columnIndex++;
        }
        // A non-secondary group needs another pass whenever any column was removed.
        if (!currentColumn().secondary) {
            return currentColumn().items.size() < oldSize;
        }
        if (weight > 0) {
            return true;
        }
        return false;
    }

    /**
     * Adds span track widths of the current group from startIndex and counts 360 for each track
     * past the end of the list, or for every track when the group has no sizes. With sizes 100 and
     * 200, measureSpan(1, 3) returns 200 + 2 * 360 = 920.
     */
    public final int measureSpan(int startIndex, int span) {
        int consumedSpan;
        int consumedCount;

        consumedSpan = 0;
        consumedCount = 0;
        if (currentSizes() != null) {
            int trackIndex = startIndex;
            while (trackIndex < currentSizes().size && consumedCount < span) {
                consumedSpan += currentSizes().get(trackIndex);
                trackIndex++;
                consumedCount++;
            }
        }
        return consumedSpan + ((span - consumedCount) * 360);
    }

    /**
     * Merges the column boundaries of all groups into one grid, rewrites every row's spans onto it
     * and returns the widths between neighbouring boundaries. When shouldApplyLayout is set and a
     * grid exists, it also writes leads, cell spans and widths and trailing spans into the table's
     * rows and cells and sets kind 2; otherwise kind is 1.
     */
    public final StateHolder buildLayout(TableNode tableNode, boolean shouldApplyLayout) {
        ArrayList<ItemList2> groups = columns;
        int groupCount = groups.size();
        int selectorCount = groupSizes.size;
        ArrayList<TableRowInfo> rows = this.rows;
        int[] offsets;
        // A grid is built only when every column list has an end row and there is at least one
        // group.
        if (groupCount == selectorCount && groups.size() != 0) {
            // Capacity allows at least 64 boundaries per group, and more when the first group has
            // more columns.
            int capacity = Math.max(64, groups.get(0).items.size()) * groups.size();
            ParseStateHolder parseState = new ParseStateHolder(capacity);
            // Boundary 0 is the left edge shared by all groups.
            parseState.put(0, null);
            int[][] prefixSums = new int[groups.size()][];
            for (int groupIdx = 0; groupIdx < groups.size(); groupIdx++) {
                ItemList2 group = groups.get(groupIdx);
                // prefix[k] holds the summed maxWidth of the group's first k columns, so widths
                // 100 and 200 give 0, 100, 300; each sum enters the shared boundary set once.
                int[] prefix = new int[group.items.size() + 1];
                prefix[0] = 0;
                prefixSums[groupIdx] = prefix;
                int slot = 0;
                int sum = 0;
                while (slot < group.items.size()) {
                    sum += group.getItem(slot).maxWidth;
                    if (!parseState.contains(sum)) {
                        parseState.set(sum, null);
                    }
                    slot++;
                    prefix[slot] = sum;
                }
            }
            // With one group its own prefix sums are the grid, and its rows' spans already match
            // them.
            if (groups.size() == 1) {
                offsets = prefixSums[0];
            } else {
                // map every row onto the merged column boundaries of all groups
                int trailingSize = parseState.size - 1;
                // trailingSize is the number of merged columns: groups with boundaries 0, 100, 300
                // and 0, 150, 300 share four distinct boundaries, giving 3.
                int nextGroupStart = groupSizes.get(0);
                int[] prefix = prefixSums[0];
                int rowIndex = 0;
                int groupIdx = 0;
                while (rowIndex < rows.size()) {
                    TableRowInfo row = rows.get(rowIndex);
                    // groupSizes holds each group's end row, so when rowIndex reaches it the next
                    // group's prefix sums take over.
                    if (rowIndex == nextGroupStart) {
                        groupIdx += 1;
                        prefix = prefixSums[groupIdx];
                        nextGroupStart = groupSizes.get(groupIdx);
                    }
                    int offset = row.lead.size;
                    int leadEnd;
                    // A lead ends at boundary prefix[lead size], and getIndex turns that position
                    // into its index among the merged boundaries, which becomes the new lead size;
                    // a row with no lead keeps 0.
                    if (offset > 0) {
                        leadEnd = parseState.getIndex(prefix[offset]);
                        row.lead.setSize(leadEnd);
                    } else {
                        offset = 0;
                        leadEnd = 0;
                    }
                    ArrayList<AxisLayout> cells = row.cells;
                    int size = cells.size();
                    // Each cell's new span is the distance between the merged indexes of its end
                    // and of the previous edge, so a cell that covered one group column can cover
                    // several merged columns.
                    for (int j = 0; j < size; j += 1) {
                        AxisLayout cell = cells.get(j);
                        offset += cell.size;
                        int index = parseState.getIndex(prefix[offset]);
                        cell.setSize(index - leadEnd);
                        leadEnd = index;
                    }
                    // The row now ends at its last cell's merged index, and the trailing span
                    // fills the rest of the grid, never below zero.
                    row.end = leadEnd;
                    int trailingOffset = Math.max(trailingSize - leadEnd, 0);
                    AxisLayout trail = row.trail;
                    // A trailing span whose size already matches and whose width is in points
                    // keeps that width; any other case takes the new size and an AUTO width.
                    if (trail.size != trailingOffset || !trail.width.isPoints()) {
                        trail.setSize(trailingOffset);
                        trail.width = ShadingProps.AUTO;
                    }
                    rowIndex += 1;
                }
                // offsets copies the merged boundaries in the order the set returns them.
                offsets = new int[parseState.size];
                for (int j = 0; j < parseState.size; j++) {
                    offsets[j] = parseState.get(j);
                }
            }
        } else {
            offsets = null;
        }
        StateHolder result;
        // Two or more boundaries give at least one width, each the difference of neighbouring
        // boundaries, so offsets 0, 100, 150, 300 yield 100, 50, 150.
        if (offsets != null && offsets.length > 1) {
            IntList layoutWidths;
            if (offsets.length < 2) {
                layoutWidths = null;
            } else {
                layoutWidths = new IntList(offsets.length - 1);
                int previous = 0;
                for (int j = 1; j < offsets.length; j++) {
                    int value = offsets[j];
                    layoutWidths.add(value - previous);
                    previous = value;
                }
            }
            result = new StateHolder(layoutWidths);
        } else {
            // No grid, or a grid of one boundary, gives an empty result of kind 1.
            result = new StateHolder();
            result.kind = 1;
        }
        // kind 1 also marks a result whose widths were computed but not written into the table.
        if (!shouldApplyLayout || offsets == null) {
            result.kind = 1;
            return result;
        }
        ParagraphHolder rowCollection = tableNode.getRowList();
        // wasBuilt is read before build, so that cell widths are copied only into a table built by
        // this call.
        boolean wasBuilt = tableNode.isBuilt();
        if (!wasBuilt) {
            tableNode.build();
        }

        int rowIndex = 0;
        for (TableRowInfo row : rows) {
            TableRow tableRow;
            // Table rows with no child cells have no descriptor in rows and are skipped, so
            // descriptors pair with the non-empty table rows in order.
            do {
                tableRow = (TableRow) rowCollection.getAt(rowIndex);
                rowIndex += 1;
            } while (tableRow.getChildList().getCount() == 0);
            int leadingSize = row.lead.size;
            // leadingStart is the grid offset where the row's cells begin; when it is positive,
            // property 4250 takes it and 5104 the lead's column count, otherwise 5104 and 4250 are
            // reset to 0 only when the row's start and end values, respectively, are nonzero.
            int leadingStart = offsets[leadingSize];
            ElementProps rowProps = tableRow.properties;
            if (leadingStart > 0) {
                rowProps.setInt(4250, leadingStart);
                rowProps.setInt(5104, leadingSize);
            } else {
                if (rowProps.getStartValue() != 0) {
                    rowProps.setInt(5104, 0);
                }
                if (rowProps.getEndValue() != 0) {
                    rowProps.setInt(4250, 0);
                }
            }
            ParagraphHolder cellCollection = tableRow.getChildList();
            int cellIndex = 0;
            int cellStart = row.lead.size;
            // cellIndex pairs descriptor cells with child nodes in order; each child gets the grid
            // distance from the previous edge through setCellStart and its span through property
            // 3900.
            for (AxisLayout cell : row.cells) {
                CellNode cellNode = cellCollection.getItem(cellIndex);
                cellIndex += 1;
                cellStart += cell.size;
                int cellEnd = offsets[cellStart];
                cellNode.style.setCellStart(cellEnd - leadingStart);
                cellNode.style.setInt(3900, cell.size);
                // Only in a table built by this call do fixed-width cells take the solver's width
                // value.
                if (!wasBuilt && cellNode.style.getWidth().isFixed()) {
                    cellNode.style.setWidth(cell.width);
                }
                leadingStart = cellEnd;
            }
            rowProps = tableRow.properties;
            AxisLayout trail = row.trail;
            int trailWidthValue = trail.width.value;
            int trim = trail.size;
            // A positive trailing width goes to property 4260 and forces a trailing span of at
            // least 1 for 5105; otherwise each of the two is reset to 0 only when the matching row
            // value is nonzero.
            if (trailWidthValue > 0) {
                rowProps.setInt(4260, trailWidthValue);
                trim = Math.max(1, trim);
            } else if (rowProps.getTopValue() != 0) {
                rowProps.setInt(4260, 0);
            }
            if (trim > 0) {
                rowProps.setInt(5105, trim);
            } else if (rowProps.getBottomValue() != 0) {
                rowProps.setInt(5105, 0);
            }
        }
        // The result's size is stored on the table's style root as property 5103, and kind 2
        // records that the layout was written.
        tableNode.getStyleRoot().setInt(5103, result.size);
        result.kind = 2;
        return result;
    }

    /**
     * End row of the current group, exclusive, as read from groupSizes at groupIndex.
     */
    public final int currentGroupEnd() {
        return groupSizes.get(groupIndex);
    }

    /**
     * Column list of the current group; ArrayList.get throws while groupIndex is still -1, so
     * addGroup or nextGroup must run first.
     */
    public final ItemList2 currentColumn() {
        return columns.get(groupIndex);
    }

    /**
     * Track widths of the current group, as set up in addGroup and later shrunk by solve and
     * resolveCells.
     */
    public final IntList currentSizes() {
        return trackSizes.get(groupIndex);
    }

    /**
     * The first call selects group 0 at row 0; later calls start at the current group's end row
     * and move to the next index. Returns whether the selected group exists; once groupIndex
     * equals the number of groups, further calls change nothing.
     */
    public final boolean nextGroup() {
        ArrayList<ItemList2> cols;

        cols = columns;
        if (cols.size() == groupSizes.size) {
            cols.size();
            trackSizes.size();
        }
        if (groupIndex == -1) {
            groupIndex = 0;
            firstRow = 0;
        } else if (groupIndex < cols.size()) {
            firstRow = currentGroupEnd();
            groupIndex += 1;
        }
        return groupIndex < cols.size();
    }

    /**
     * Selects the next group slot and, if rows remain after the previous group's end, appends an
     * empty column list, track widths built from widths and an end row equal to the start row, for
     * solve to replace. Returns false once every row belongs to a group.
     */
    public final boolean addGroup() {
        boolean added;

        nextGroup();
        added = firstRow < rows.size();
        if (added) {
            ItemList2 itemList;

            itemList = new ItemList2();
            itemList.items = new ArrayList<ColumnState>();
            // New groups take strict as their secondary flag, which picks the Origin bound that
            // distributeSpace and resolveCells work on.
            itemList.secondary = strict;
            ListUtil.add(columns, itemList);
            IntList intList = new IntList(0, 0);
            intList.values = widths.copy();
            intList.size = widths.size;
            ListUtil.add(trackSizes, intList);
            // An end equal to firstRow tells solve that the group's rows are not chosen yet.
            groupSizes.add(firstRow);
        }
        return added;
    }

    /**
     * Computes column widths for the current group. The first pass picks the group's rows, up to
     * 64 new boundaries, and drops unneeded tracks; each pass then rebuilds the columns from the
     * cells, records per-column limits, sizes trailing spans, raises columns to their limits and
     * spreads spanning cells. Without stretchToFit it repeats while resolveCells removes narrow
     * columns, and it throws when the group has no columns.
     */
    public final void solve() {
        while (true) {
            // Columns are rebuilt from nothing on each pass, because resolveCells may have changed
            // the row spans.
            currentColumn().items.clear();
            // Only a group whose rows are not yet chosen picks them; later passes keep the stored
            // end row.
            if (firstRow >= currentGroupEnd()) {
                ArrayList<Integer> rowStates = new ArrayList<Integer>(rows.get(firstRow).end);
                // The list is sized for the first row's end but starts empty; fillRowBreaks fills
                // it while taking rows, stopping before the row that would need more than 64 new
                // boundaries.
                int breakRow = fillRowBreaks(rowStates, 64, firstRow);
                groupSizes.setAt(groupIndex, breakRow);
                rows.size();
                // The group's first-row cells lose stacked, so each of them is measured in
                // placeCell and recorded in the limit pass.
                for (AxisLayout cell : rows.get(firstRow).cells) {
                    cell.stacked = false;
                }
                // Surplus track widths beyond the states list are passed to set as (index, count),
                // the same pattern as in the constructor.
                int excess = currentSizes().size - rowStates.size();
                if (excess > 0) {
                    currentSizes().set(rowStates.size(), excess);
                }
                currentGroupEnd();
                removeEmptyTracks(firstRow, currentGroupEnd(), currentSizes(), rowStates);
            }
            // Per-column states and limits are rebuilt along with the columns; placeCell appends
            // one of each for every column it adds.
            cellStates.clear();
            cellLimits.clear();
            boolean strict = this.strict;
            for (int rowIndex = firstRow; rowIndex < currentGroupEnd(); rowIndex++) {
                TableRowInfo row = rows.get(rowIndex);
                row.lead.width.getClass();
                AxisLayout lead = row.lead;
                lead.width.getClass();
                // A lead creates columns only when the group has none yet, and is then recorded as
                // ending on its last column.
                if (lead.size != 0) {
                    if (currentColumn().items.size() == 0) {
                        currentColumn().items.size();
                        placeCell(0, lead, false);
                    } else {
                        currentColumn().items.size();
                    }
                    recordCellState(lead.size - 1, lead);
                }
                int startIndex = lead.size;
                // Cells start right after the lead; placeCell measures single-column cells, and
                // outside strict mode a cell whose width is neither AUTO nor positive takes the
                // summed track widths it spans.
                for (AxisLayout cell : row.cells) {
                    placeCell(startIndex, cell, true);
                    if (!strict && !cell.width.isAuto() && !cell.width.isPositive()) {
                        cell.width.getClass();
                        if (!this.strict) {
                            cell.width = ShadingProps.ofValue(measureSpan(startIndex, cell.size));
                        }
                    }
                    startIndex += cell.size;
                }
            }
            // Every non-stacked cell is recorded at its last column; offset starts one before the
            // first cell, so adding the span lands on that column, and a lead of 2 with a
            // three-column cell gives 1 + 3 = 4.
            for (int rowIndex = firstRow; rowIndex < currentGroupEnd(); rowIndex++) {
                TableRowInfo row = rows.get(rowIndex);
                int offset = row.lead.size - 1;
                for (AxisLayout cell : row.cells) {
                    if (!cell.width.isAuto()) {
                        cell.width.getClass();
                    }
                    offset += cell.size;
                    if (!cell.stacked) {
                        recordCellState(offset, cell);
                    }
                }
            }
            ItemList2 targetGroup = currentColumn();
            int size = currentColumn().items.size();
            ArrayList<ColumnState> targetColumns = targetGroup.items;
            // A group whose rows created no columns cannot be solved.
            if (targetColumns.size() <= 0) {
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: firstColumn");
            }
            if (targetColumns.size() <= 0 || size <= 0 || size > targetColumns.size()) {
                break;
            }
            // isFixed is true when the group's minimum widths sum to a positive value; trailing
            // spans then only flag a relayout.
            int result = 0;
            for (int position = 0; position < size; position += 1) {
                result += targetGroup.getItem(position).minWidth;
            }
            boolean isFixed = result > 0;
            int endIndex = currentColumn().items.size() - 1;
            // The last column's state and limits are used when a one-column trailing span widens
            // it.
            boolean hasDefaultTrack = cellStates.get(endIndex) == 2;
            int[] lastLimits = cellLimits.get(endIndex);
            ColumnState lastColumn = currentColumn().getItem(endIndex);
            // size the trailing space of every row
            for (int i = firstRow; i < currentGroupEnd(); i++) {
                TableRowInfo row = rows.get(i);
                // Each trailing span starts from the row's own width and covers the columns after
                // row.end.
                row.trail.width = row.rowWidth;
                row.trail.width.getClass();
                AxisLayout trail = row.trail;
                trail.setSize(currentColumn().items.size() - row.end);
                int span = trail.size;
                if (span > 0) {
                    // With minimum widths present, trailing space keeps the row width and only
                    // flags another layout.
                    if (isFixed) {
                        needsRelayout = true;
                    } else {
                        int maxWidth;
                        // A trailing width of value 0 is measured from the track widths it spans;
                        // a positive width is used as given.
                        if (trail.width.value == 0) {
                            maxWidth = measureSpan(row.end, span);
                        } else {
                            maxWidth = 0;
                        }
                        int fixedWidth = trail.width.isPositive() ? trail.width.value : 0;
                        // A one-column trailing span counts only when the last column holds a
                        // non-auto cell (state 2); it may then raise that column's preferred width
                        // and its single-span limit, and otherwise it becomes AUTO.
                        if (trail.size == 1) {
                            if (hasDefaultTrack) {
                                if (fixedWidth == 0) {
                                    trail.width = ShadingProps.ofValue(maxWidth);
                                } else {
                                    maxWidth = fixedWidth;
                                }
                                if (maxWidth > lastColumn.prefWidth) {
                                    lastColumn.setPrefWidth(maxWidth);
                                    lastLimits[0] = maxWidth;
                                }
                            } else {
                                trail.width = ShadingProps.AUTO;
                            }
                        } else {
                            // A wider trailing span takes its measured width when it has none and
                            // is recorded like a cell ending on the last column with its size as
                            // span.
                            if (fixedWidth == 0) {
                                trail.width = ShadingProps.ofValue(maxWidth);
                            }
                            recordCellState(endIndex, trail);
                        }
                    }
                } else {
                    // No trailing columns, so the width is reset to AUTO.
                    trail.width = ShadingProps.AUTO;
                }
            }
            // topLimits holds, per column, how much of its cells' widths it must carry, including
            // what spanning cells leave over after the columns to their left.
            int[] topLimits = new int[currentColumn().items.size()];
            boolean limitsChanged = false;
            for (int columnIndex = 0; columnIndex < currentColumn().items.size(); columnIndex++) {
                ColumnState column = currentColumn().getItem(columnIndex);
                int state = cellStates.get(columnIndex);
                // States 0 and 1 carry no limits.
                if (state != 0 && state != 1) {
                    int[] limits = cellLimits.get(columnIndex);
                    int limit = limits[0];
                    // Single-column limits apply directly: an auto limit (state 4) raises minWidth
                    // on a fixed column, and any other limit raises prefWidth on a non-fixed
                    // column.
                    if (column.fixed == (state == 4) && (state == 4 ? column.minWidth : column.prefWidth) < limit) {
                        if (state == 4) {
                            column.setMinWidth(limit);
                        } else {
                            column.setPrefWidth(limit);
                        }
                    }
                    topLimits[columnIndex] = limit;
                    // a cell spanning several columns only counts where the covered columns agree
                    for (int span = 1; span <= columnIndex; span++) {
                        // For a cell spanning span+1 columns and ending here, what the columns to
                        // its left already carry is subtracted, and a left column with a different
                        // state (or, above 64 columns, a different non-zero state) voids the
                        // limit. topLimits[0] = 100 and a two-column width of 300 ending on column
                        // 1 leave 200, which beats a single-column limit of 150.
                        int firstCovered = columnIndex - span;
                        int spanLimit = limits[span];
                        for (int k = columnIndex - 1; k >= firstCovered; k--) {
                            int sibState = cellStates.get(k);
                            if (currentColumn().items.size() <= 64 ? sibState != state : (sibState != state && sibState != 0)) {
                                spanLimit = 0;
                                break;
                            }
                            spanLimit -= topLimits[k];
                        }
                        if (spanLimit > limit) {
                            topLimits[columnIndex] = spanLimit;
                            limit = spanLimit;
                            limitsChanged = true;
                        }
                    }
                }
            }
            // Once any spanning limit won, every column with a positive topLimit is written: state
            // 4 sets minWidth, others set prefWidth and flag 2.
            if (limitsChanged) {
                for (int j = 0; j < currentColumn().items.size(); j++) {
                    ColumnState column = currentColumn().getItem(j);
                    int newVal = topLimits[j];
                    if (newVal > 0) {
                        if (cellStates.get(j) == 4) {
                            column.setMinWidth(newVal);
                        } else {
                            // For a column whose flags are exactly 1, a limit below its Origin
                            // start keeps the old start as preferred width and moves start to the
                            // upper bound.
                            if (column.attrs.flags == 1) {
                                Origin origin = column.origin;
                                int start = origin.start;
                                if (newVal < start) {
                                    origin.start = origin.upper;
                                    newVal = start;
                                }
                            }
                            column.setPrefWidth(newVal);
                            column.attrs.flags |= 2;
                        }
                    }
                }
            }
            // A trailing span over any column without a preferred width, the last column aside,
            // loses its width and becomes AUTO.
            for (int i = firstRow; i < currentGroupEnd(); i++) {
                TableRowInfo row = rows.get(i);
                for (int itemIndex = row.end; itemIndex < currentColumn().items.size() - 1; itemIndex++) {
                    if (currentColumn().getItem(itemIndex).prefWidth <= 0) {
                        row.trail.width = ShadingProps.AUTO;
                        break;
                    }
                }
            }
            boolean stretchToFit = this.stretchToFit;
            // stretchToFit keeps both Origin bounds of every column at 1 or more.
            if (stretchToFit) {
                for (int columnIndex = 0; columnIndex < currentColumn().items.size(); columnIndex++) {
                    Origin origin = currentColumn().getItem(columnIndex).origin;
                    origin.setLower(Math.max(origin.lower, 1));
                    origin.setUpper(Math.max(origin.upper, 1));
                }
            }
            currentColumn().items.size();
            // Non-fixed columns get a lower bound of at least 5; in strict mode their upper bound
            // and start are also raised to that lower bound.
            for (int columnIndex = 0; columnIndex < currentColumn().items.size(); columnIndex++) {
                ColumnState targetColumn = currentColumn().getItem(columnIndex);
                if (!targetColumn.isFixed()) {
                    Origin origin = targetColumn.origin;
                    if (origin.lower < 5) {
                        origin.setLower(5);
                    }
                    if (strict) {
                        int upper = origin.upper;
                        int lower = origin.lower;
                        if (upper < lower) {
                            origin.setUpper(lower);
                        }
                        int start = origin.start;
                        lower = origin.lower;
                        if (start < lower) {
                            origin.start = lower;
                        }
                    }
                }
            }
            // widen the columns covered by cells that span more than one column
            for (int rowIndex = firstRow; rowIndex < currentGroupEnd(); rowIndex++) {
                // columnStart is the first column of each cell, starting right after the lead.
                TableRowInfo row = rows.get(rowIndex);
                int columnStart = row.lead.size;
                for (AxisLayout cell : row.cells) {
                    // Only non-stacked cells spanning two or more columns are spread here;
                    // single-column cells were applied in placeCell.
                    if (cell.size > 1 && !cell.stacked) {
                        int fixedMin = 0;
                        int baseSum = 0;
                        int extentSum = 0;
                        int fixedBase = 0;
                        int fixedExtent = 0;
                        boolean hasFlexible = false;
                        // First totals over the spanned columns: base and extent sums, with extent
                        // counted at least as large as base, and the same for fixed columns, whose
                        // minimum widths are capped at 5000 in total.
                        for (int k = 0; k < cell.size; k++) {
                            int col = columnStart + k;
                            ColumnState column = currentColumn().getItem(col);
                            int extent = currentColumn().getExtent(col);
                            int base = currentColumn().getBase(col);
                            baseSum += base;
                            extentSum += Math.max(base, extent);
                            if (column.fixed) {
                                fixedMin += column.minWidth;
                                fixedBase += base;
                                fixedExtent += extent;
                            } else {
                                hasFlexible = true;
                            }
                        }
                        if (fixedMin > 5000) {
                            fixedMin = 5000;
                        }
                        Origin cellOrigin = cell.layout;
                        if (stretchToFit) {
                            // target is the cell's own bound, upper in strict mode and lower
                            // otherwise; missingBase is how far the columns' bases fall short of
                            // it.
                            int target = strict ? cellOrigin.upper : cellOrigin.lower;
                            int missingBase = Math.max(0, target - baseSum);
                            int autoExcess;
                            int wanted;
                            int missingExtent;
                            // An AUTO cell aims only at target, and its width above the fixed
                            // minimums is handed to flexible columns as minimum widths below.
                            if (cell.width.isAuto()) {
                                autoExcess = Math.max(0, cell.width.value - fixedMin);
                                wanted = target;
                                missingExtent = 0;
                            } else {
                                // A sized cell wants the larger of target and its positive width,
                                // and in strict mode with a point width also its Origin start;
                                // missingExtent is what the extents lack of that.
                                wanted = Math.max(target,
                                        strict && cell.width.isPoints()
                                                ? Math.max(cell.width.isPositive() ? cell.width.value : 0, cellOrigin.start)
                                                : cell.width.isPositive() ? cell.width.value : 0);
                                missingExtent = Math.max(0, wanted - extentSum);
                                autoExcess = 0;
                            }
                            int fixedTotal;
                            // When flexible columns hold base and the cell is not AUTO, fixed
                            // columns are weighed against a total of 5000, leaving the rest to
                            // flexible columns; otherwise against their own minimum sum.
                            if (baseSum > fixedBase && !cell.width.isAuto()) {
                                fixedTotal = 5000;
                            } else {
                                fixedTotal = fixedMin;
                            }
                            int flexibleBaseExtra;
                            int fixedBaseExtra;
                            int fixedExtentExtra;
                            // With fixed base present, fixed columns get their minWidth part of
                            // wanted or target, computed with BlockUtil.scale against fixedTotal,
                            // and flexible columns the remaining part, each extra kept at zero or
                            // more. Without fixed base, all missing base goes to flexible columns.
                            if (fixedBase > 0) {
                                int flexibleShare = fixedTotal - fixedMin;
                                if (missingExtent > 0) {
                                    int scaled = fixedTotal > 0 ? BlockUtil.scale(wanted * fixedMin, fixedTotal) : 0;
                                    fixedExtentExtra = scaled - fixedExtent;
                                    if (fixedExtentExtra < 0) {
                                        fixedExtentExtra = 0;
                                    }
                                    int flexibleScaled = fixedTotal > 0 ? BlockUtil.scale(wanted * flexibleShare, fixedTotal) : wanted;
                                    missingExtent = fixedExtent - extentSum + flexibleScaled;
                                    if (missingExtent < 0) {
                                        missingExtent = 0;
                                    }
                                } else {
                                    missingExtent = 0;
                                    fixedExtentExtra = 0;
                                }
                                if (missingBase > 0) {
                                    fixedBaseExtra = (fixedTotal > 0 ? BlockUtil.scale(fixedMin * target, fixedTotal) : 0) - fixedBase;
                                    if (fixedBaseExtra < 0) {
                                        fixedBaseExtra = 0;
                                    }
                                    int flexibleScaled = fixedTotal > 0 ? BlockUtil.scale(target * flexibleShare, fixedTotal) : target;
                                    flexibleBaseExtra = fixedBase - baseSum + flexibleScaled;
                                    if (flexibleBaseExtra < 0) {
                                        flexibleBaseExtra = 0;
                                    }
                                } else {
                                    flexibleBaseExtra = 0;
                                    fixedBaseExtra = 0;
                                }
                            } else {
                                flexibleBaseExtra = missingBase;
                                fixedExtentExtra = 0;
                                fixedBaseExtra = 0;
                            }
                            int newBaseSum = 0;
                            int newExtentSum = 0;
                            int flexibleCount = 0;
                            int fixedExtentNew = 0;
                            for (int k = 0; k < cell.size; k++) {
                                int col = columnStart + k;
                                ColumnState column = currentColumn().getItem(col);
                                int extent = currentColumn().getExtent(col);
                                int base = currentColumn().getBase(col);
                                // An AUTO cell gives each flexible column a minWidth part of
                                // autoExcess by its largest width measure, and weighs fixed
                                // columns against the cell's width value.
                                if (autoExcess > 0) {
                                    fixedTotal = cell.width.value;
                                    if (!column.fixed) {
                                        int flexibleExtent = extentSum - fixedExtent;
                                        int share;
                                        if (flexibleExtent > 0) {
                                            share = BlockUtil.scale(Math.max(Math.max(column.prefWidth, column.origin.lower), column.origin.upper) * autoExcess, flexibleExtent);
                                        } else {
                                            share = BlockUtil.scale(autoExcess, 1);
                                        }
                                        column.setMinWidth(share);
                                    }
                                    fixedBaseExtra = missingBase;
                                }
                                int newExtent;
                                int newBase;
                                // Fixed columns grow by their minWidth part only when the fixed
                                // totals above fell short.
                                if (column.fixed) {
                                    newExtent = fixedExtentExtra > 0 ? BlockUtil.scale(column.minWidth * wanted, fixedTotal) : 0;
                                    newBase = fixedBaseExtra > 0 ? BlockUtil.scale(column.minWidth * target, fixedTotal) : 0;
                                } else {
                                    flexibleCount++;
                                    // Flexible columns split the extra base by their free room
                                    // (extent minus base) when extents are not short, else by
                                    // base, else evenly; when extents are short they split it by
                                    // extent.
                                    if (flexibleBaseExtra > 0) {
                                        int flexibleExtent = extentSum - fixedExtent;
                                        int flexibleBase = baseSum - fixedBase;
                                        int share;
                                        if (missingExtent <= 0) {
                                            int slack = flexibleExtent - flexibleBase;
                                            share = slack > 0 ? BlockUtil.scale((extent - base) * flexibleBaseExtra, slack)
                                                    : flexibleBase > 0 ? BlockUtil.scale(flexibleBaseExtra * base, flexibleBase)
                                                    : BlockUtil.scale(flexibleBaseExtra, 1);
                                        } else {
                                            share = BlockUtil.scale(flexibleBaseExtra * extent, flexibleExtent);
                                        }
                                        newBase = share + base;
                                        newExtent = 0;
                                    } else {
                                        newExtent = 0;
                                        newBase = 0;
                                    }
                                }
                                // New values only ever raise a column: extent through prefWidth,
                                // base through the Origin bound picked by strict, with start kept
                                // at least the new upper bound.
                                if (newExtent > extent) {
                                    column.setPrefWidth(newExtent);
                                }
                                if (newBase > base) {
                                    Origin origin = column.origin;
                                    if (strict) {
                                        origin.setUpper(newBase);
                                        origin.start = Math.max(newBase, origin.start);
                                    } else {
                                        origin.setLower(newBase);
                                    }
                                    base = newBase;
                                }
                                int updatedExtent = currentColumn().getExtent(col);
                                newBaseSum += base;
                                newExtentSum += updatedExtent;
                                if (column.fixed) {
                                    fixedExtentNew += updatedExtent;
                                }
                            }
                            // Rounding or caps can leave the bases short of target; the rest goes
                            // to the cell's last column, and any extent that adds is counted too.
                            int shortfall = target - newBaseSum;
                            if (shortfall > 0) {
                                int lastCol = cell.size + columnStart - 1;
                                ColumnState column = currentColumn().getItem(lastCol);
                                int extentBefore = currentColumn().getExtent(lastCol);
                                Origin origin = column.origin;
                                if (strict) {
                                    origin.setUpper(origin.upper + shortfall);
                                    origin.start = Math.max(origin.upper, origin.start);
                                } else {
                                    origin.setLower(origin.lower + shortfall);
                                }
                                int extentAfter = currentColumn().getExtent(lastCol);
                                if (extentBefore < extentAfter) {
                                    int grown = extentAfter - extentBefore;
                                    newExtentSum += grown;
                                    if (column.fixed) {
                                        fixedExtentNew += grown;
                                    }
                                }
                            }
                            // If extents still fall short of wanted, flexible columns are
                            // stretched in proportion to their extent, or evenly when they have
                            // none, and any gap left goes to the last column; in strict mode a
                            // column without a preferred width takes its share as Origin start.
                            if (wanted - newExtentSum > 0) {
                                if (flexibleCount > 0) {
                                    int flexibleExtent = newExtentSum - fixedExtentNew;
                                    int flexibleWanted = wanted - fixedExtentNew;
                                    int evenShare = flexibleWanted / flexibleCount;
                                    newExtentSum = 0;
                                    for (int k = 0; k < cell.size; k++) {
                                        int col = columnStart + k;
                                        ColumnState column = currentColumn().getItem(col);
                                        int extent = currentColumn().getExtent(col);
                                        if (!column.fixed) {
                                            int share;
                                            if (flexibleExtent > 0) {
                                                share = BlockUtil.scale(flexibleWanted * extent, flexibleExtent);
                                            } else {
                                                share = evenShare;
                                            }
                                            if (share > extent) {
                                                if (strict && column.prefWidth <= 0) {
                                                    column.origin.start = share;
                                                } else {
                                                    column.setPrefWidth(share);
                                                }
                                            }
                                            extent = share;
                                        }
                                        newExtentSum += extent;
                                    }
                                }
                                if (wanted > newExtentSum) {
                                    int lastCol = cell.size + columnStart - 1;
                                    ColumnState column = currentColumn().getItem(lastCol);
                                    int extent = currentColumn().getExtent(lastCol) + wanted - newExtentSum;
                                    if (strict && column.prefWidth <= 0) {
                                        column.origin.start = extent;
                                    } else {
                                        column.setPrefWidth(extent);
                                    }
                                }
                            }
                        } else {
                            int fixedWanted;
                            // Without stretchToFit, a sized cell over columns with no fixed
                            // minimum wants no fixed part.
                            if (!cell.width.isAuto() && fixedMin <= 0) {
                                fixedWanted = 0;
                            } else {
                                int unsizedCount;
                                int unsizedExtent;
                                int autoExcess;
                                // An AUTO cell first clears the minimum widths of flexible
                                // columns, then spreads its width above the fixed minimums, capped
                                // at 5000, over the columns without a minimum, by their largest
                                // width measure or evenly.
                                if (cell.width.isAuto()) {
                                    unsizedCount = 0;
                                    unsizedExtent = 0;
                                    for (int k = 0; k < cell.size; k++) {
                                        int col = columnStart + k;
                                        ColumnState column = currentColumn().getItem(col);
                                        if (!column.fixed) {
                                            column.setMinWidth(0);
                                        }
                                        if (column.minWidth <= 0) {
                                            unsizedExtent = currentColumn().getExtent(col) + unsizedExtent;
                                            unsizedCount++;
                                        }
                                    }
                                    autoExcess = Math.min(5000, cell.width.value) - fixedMin;
                                } else {
                                    autoExcess = 0;
                                    unsizedCount = 0;
                                    unsizedExtent = 0;
                                }
                                if (autoExcess > 0 && unsizedCount > 0) {
                                    int evenShare = autoExcess / unsizedCount;
                                    fixedWanted = 0;
                                    for (int k = 0; k < cell.size; k++) {
                                        ColumnState column = currentColumn().getItem(columnStart + k);
                                        int minWidth = column.minWidth;
                                        if (minWidth <= 0) {
                                            if (unsizedExtent > 0) {
                                                minWidth = Math.max(Math.max(column.prefWidth, column.origin.lower), column.origin.upper) * autoExcess / unsizedExtent;
                                            } else {
                                                minWidth = evenShare;
                                            }
                                        }
                                        if (minWidth > column.minWidth) {
                                            column.setMinWidth(minWidth);
                                        }
                                        fixedWanted += minWidth;
                                    }
                                } else {
                                    // Otherwise the fixed columns keep their own minimum total,
                                    // capped at 5000.
                                    fixedWanted = Math.min(5000, fixedMin);
                                }
                            }
                            // Bases are grown only when the cell's bound exceeds their sum by 5 or
                            // more.
                            boolean needsBase = Math.max(0, (strict ? cellOrigin.upper : cellOrigin.lower) - baseSum) >= 5;
                            boolean isAuto = cell.width.isAuto();
                            if (needsBase) {
                                // A sized cell over both fixed and flexible columns weighs fixed
                                // minimums against 5000, so fixed columns take only their part of
                                // the target.
                                boolean capFixed = !isAuto && hasFlexible;
                                int assigned;
                                if (fixedWanted <= 0) {
                                    assigned = 0;
                                } else {
                                    if (capFixed && !cell.width.isAuto()) {
                                        fixedWanted = 5000;
                                    }
                                    int baseTarget = strict ? cellOrigin.upper : cellOrigin.lower;
                                    int remaining = fixedWanted;
                                    assigned = 0;
                                    // Each column gets target times its minWidth over fixedWanted,
                                    // with minimums drawn from remaining so the parts never pass
                                    // fixedWanted, and a part only raises the base; fixedWanted
                                    // 5000, minWidths 1000 and 0 and target 2000 give the first
                                    // column 400.
                                    for (int k = 0; k < cell.size; k++) {
                                        int col = columnStart + k;
                                        ColumnState column = currentColumn().getItem(col);
                                        int minWidth = column.minWidth;
                                        if (remaining < minWidth) {
                                            minWidth = remaining;
                                        }
                                        remaining -= minWidth;
                                        int share = minWidth * baseTarget / fixedWanted;
                                        assigned += share;
                                        if (share > currentColumn().getBase(col)) {
                                            Origin origin = column.origin;
                                            if (strict) {
                                                origin.setUpper(share);
                                            } else {
                                                origin.setLower(share);
                                            }
                                        }
                                    }
                                }
                                // Columns without a minimum width take what is left, and their
                                // base and extent totals bound how far they can grow.
                                int unsizedBase = 0;
                                int unsizedExtent = 0;
                                boolean hasUnsized = false;
                                for (int k = 0; k < cell.size; k++) {
                                    int col = columnStart + k;
                                    ColumnState column = currentColumn().getItem(col);
                                    int extent = currentColumn().getExtent(col);
                                    int base = currentColumn().getBase(col);
                                    if (column.minWidth <= 0) {
                                        unsizedBase += base;
                                        unsizedExtent += extent;
                                        hasUnsized = true;
                                    }
                                }
                                int span = cell.size;
                                int target = strict ? cellOrigin.upper : cellOrigin.lower;
                                // A target less than 5 above the unsized extents is pulled down to
                                // them, so a tiny overshoot does not trigger the wider split.
                                if (unsizedExtent < target && target < unsizedExtent + 5) {
                                    target = unsizedExtent;
                                }
                                int leftover = target - assigned;
                                if (hasUnsized) {
                                    // If the unsized bases already cover the leftover nothing is
                                    // added; if it fits within their extents they grow by weight
                                    // without passing extent; otherwise their bounds are set to
                                    // parts of the whole leftover.
                                    if (leftover <= unsizedBase) {
                                        leftover = 0;
                                    } else if (leftover <= unsizedExtent) {
                                        // grow the unsized columns in proportion to their size, capped at their extent
                                        double totalSize = unsizedExtent + unsizedBase;
                                        // Each unsized column is weighted by base plus extent over
                                        // the unsized total, so bases 10 and 30 with extents 50
                                        // and 110 give 60/200 = 0.3 and 140/200 = 0.7.
                                        double[] weights = new double[span];
                                        for (int k = 0; k < cell.size; k++) {
                                            int col = columnStart + k;
                                            if (currentColumn().getItem(col).minWidth <= 0) {
                                                int extent = currentColumn().getExtent(col);
                                                weights[k] = (currentColumn().getBase(col) + extent) / totalSize;
                                            }
                                        }
                                        // space is the growth needed beyond the current unsized
                                        // bases.
                                        double space = leftover - unsizedBase;
                                        boolean[] capped = new boolean[cell.size];
                                        double freeWeight = 0.0;
                                        double cappedExcess = 0.0;
                                        for (int k = 0; k < cell.size; k++) {
                                            int col = columnStart + k;
                                            if (currentColumn().getItem(col).minWidth <= 0) {
                                                int extent = currentColumn().getExtent(col);
                                                int base = currentColumn().getBase(col);
                                                double weight = weights[k];
                                                // A column whose weighted growth would pass its
                                                // extent is capped at its room, and the weight it
                                                // gives up is gathered in cappedExcess.
                                                if (weight * space + base <= extent) {
                                                    freeWeight += weight;
                                                    capped[k] = false;
                                                } else {
                                                    capped[k] = true;
                                                    int room = extent - base;
                                                    double cappedWeight;
                                                    if (room > 0) {
                                                        cappedWeight = room / space;
                                                    } else {
                                                        cappedWeight = 0.0;
                                                    }
                                                    cappedExcess += weight - cappedWeight;
                                                    weights[k] = cappedWeight;
                                                }
                                            }
                                        }
                                        // Uncapped columns absorb the given-up weight in
                                        // proportion to their own weight.
                                        for (int k = 0; k < cell.size; k++) {
                                            if (!capped[k]) {
                                                double weight = weights[k];
                                                weights[k] = cappedExcess * weight / freeWeight + weight;
                                            }
                                        }
                                        for (int k = 0; k < cell.size; k++) {
                                            int col = columnStart + k;
                                            ColumnState column = currentColumn().getItem(col);
                                            if (column.minWidth <= 0) {
                                                int extent = currentColumn().getExtent(col);
                                                int base = currentColumn().getBase(col);
                                                // Growth is cut to an integer and still capped at
                                                // extent, and space keeps what is left unassigned.
                                                int growth = (int) (weights[k] * space);
                                                if (base + growth > extent) {
                                                    growth = extent - base;
                                                }
                                                Origin origin = column.origin;
                                                if (strict) {
                                                    origin.setUpper(origin.upper + growth);
                                                } else {
                                                    origin.setLower(origin.lower + growth);
                                                }
                                                space -= (double) growth;
                                            }
                                        }
                                        leftover = (int) space;
                                        // The rest is handed out one unit per column per round to
                                        // columns below extent, and in strict mode also to columns
                                        // whose flags are exactly 1; a round that grows nothing
                                        // ends it.
                                        while (leftover > 0) {
                                            int stillLeft = leftover;
                                            for (int k = 0; k < cell.size; k++) {
                                                int col = columnStart + k;
                                                ColumnState column = currentColumn().getItem(col);
                                                int base = currentColumn().getBase(col);
                                                int extent = currentColumn().getExtent(col);
                                                boolean keepsGrowing = strict && column.attrs.flags == 1;
                                                if (base < extent || keepsGrowing) {
                                                    Origin origin = column.origin;
                                                    if (strict) {
                                                        origin.setUpper(origin.upper + 1);
                                                    } else {
                                                        origin.setLower(origin.lower + 1);
                                                    }
                                                    stillLeft--;
                                                }
                                            }
                                            if (stillLeft == leftover) {
                                                leftover = 0;
                                                break;
                                            }
                                            leftover = stillLeft;
                                        }
                                    } else {
                                        // Leftover above all unsized extents: each unsized
                                        // column's bound is set to its part of the leftover by
                                        // base plus extent, or an even part when those sum to
                                        // zero, and remaining keeps what rounding left.
                                        int unsizedTotal = unsizedBase + unsizedExtent;
                                        int evenShare = BlockUtil.scale(leftover, span);
                                        int remaining = leftover;
                                        for (int k = 0; k < cell.size; k++) {
                                            int col = columnStart + k;
                                            ColumnState column = currentColumn().getItem(col);
                                            if (column.minWidth <= 0) {
                                                int extent = currentColumn().getExtent(col);
                                                int base = currentColumn().getBase(col);
                                                int share;
                                                if (unsizedTotal > 0) {
                                                    share = BlockUtil.scale((base + extent) * leftover, unsizedTotal);
                                                } else {
                                                    share = evenShare;
                                                }
                                                Origin origin = column.origin;
                                                if (strict) {
                                                    origin.setUpper(share);
                                                } else {
                                                    origin.setLower(share);
                                                }
                                                remaining -= share;
                                            }
                                        }
                                        leftover = remaining;
                                    }
                                }
                                // Whatever is left is handed out one unit per column through
                                // distributeSpace mode 1; any amount above the span count is not
                                // applied.
                                distributeSpace(currentColumn(), columnStart, cell.size, leftover, 1);
                            }
                            // Sized cells, and every cell in strict mode, then make sure the
                            // spanned extents reach the wanted width.
                            if (!cell.width.isAuto() || strict) {
                                boolean anyFixed = false;
                                int extentTotal = 0;
                                for (int k = 0; k < cell.size; k++) {
                                    int col = columnStart + k;
                                    ColumnState column = currentColumn().getItem(col);
                                    int extent = currentColumn().getExtent(col);
                                    anyFixed |= column.fixed;
                                    extentTotal += extent;
                                }
                                int wanted;
                                // wanted is a positive cell width, else the Origin start in strict
                                // mode, else 0, which skips this step.
                                if (cell.width.isPositive()) {
                                    wanted = cell.width.value;
                                } else if (strict) {
                                    wanted = cellOrigin.start;
                                } else {
                                    wanted = 0;
                                }
                                if (wanted > extentTotal) {
                                    // Each column is set to its extent part of wanted; when
                                    // extents sum to zero the part is even unless a fixed column
                                    // is spanned, in which case it is 0, and the rounding rest
                                    // goes through distributeSpace mode 0.
                                    int evenShare = anyFixed ? 0 : BlockUtil.scale(wanted, cell.size);
                                    int remaining = wanted;
                                    for (int k = 0; k < cell.size; k++) {
                                        int col = columnStart + k;
                                        ColumnState column = currentColumn().getItem(col);
                                        int extent = currentColumn().getExtent(col);
                                        int share;
                                        if (extentTotal > 0) {
                                            share = BlockUtil.scale(extent * wanted, extentTotal);
                                        } else {
                                            share = evenShare;
                                        }
                                        if (strict && column.prefWidth <= 0) {
                                            column.origin.start = share;
                                        } else {
                                            column.setPrefWidth(share);
                                        }
                                        remaining -= share;
                                    }
                                    distributeSpace(currentColumn(), columnStart, cell.size, remaining, 0);
                                }
                            }
                        }
                    }
                    // The next cell starts where this one ends, whether or not it was spread.
                    columnStart += cell.size;
                }
            }
            // stretchToFit stops after one pass; otherwise solve repeats while resolveCells(false)
            // reports removed columns that call for another pass.
            if (stretchToFit || !resolveCells(false)) {
                return;
            }
        }
        // The loop leaves only through the break above, which ends here.
        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: columnCount");
    }

    /**
     * Takes rows from startRow while the number of newly marked boundary columns stays within
     * limit, and returns the first row not taken. A column becomes 1 when a lead or cell ends on
     * it and 2 when a one-column cell sits on it, and states grows with zeros to each row's end.
     * If no boundary was marked or no row was taken, needsRelayout is set.
     */
    public final int fillRowBreaks(ArrayList<Integer> states, int limit, int startRow) {
        IntList breaks = new IntList(states.size());
        IntList singles = new IntList(states.size());
        int rowIndex = startRow;
        int total = 0;
        while (true) {
            ArrayList<TableRowInfo> rows = this.rows;
            if (rowIndex >= rows.size()) {
                return rowIndex;
            }
            TableRowInfo row = rows.get(rowIndex);
            breaks.clear();
            singles.clear();
            // states must reach row.end before any lookup; even the row that stops the loop
            // extends it.
            for (int missing = row.end - states.size(); missing > 0; missing--) {
                ListUtil.add(states, 0);
            }
            AxisLayout lead = row.lead;
            int leadSize = lead.size;
            // A lead ends on its last column, leadSize - 1, which is a new boundary only while
            // that column is still 0.
            if (leadSize > 0) {
                leadSize--;
                if (states.get(leadSize) == 0) {
                    breaks.add(leadSize);
                }
            }
            int offset = lead.size;
            for (AxisLayout cell : row.cells) {
                int span = cell.size;
                // Single-column cells are collected unless their column is already 2, and each
                // cell's last column is a new boundary only while still 0: lead 0 and cells of 1
                // and 2 on empty states mark columns 0 and 2, leaving 2, 0, 1.
                if (span == 1 && states.get(offset) != 2) {
                    singles.add(offset);
                }
                int last = cell.size + offset - 1;
                if (states.get(last) == 0) {
                    breaks.add(last);
                }
                offset += span;
            }
            // A row whose new boundaries would push the total over limit is not taken and none of
            // its marks are applied, so a group keeps only whole rows.
            if (breaks.size + total > limit) {
                break;
            }
            for (int k = 0; k < breaks.size; k++) {
                states.set(breaks.get(k), 1);
            }
            // Singles are written after breaks, so a column that is both ends up as 2.
            for (int k = 0; k < singles.size; k++) {
                states.set(singles.get(k), 2);
            }
            total += breaks.size;
            rowIndex++;
        }
        // total is 0 when no row was taken or the taken rows added no boundaries; both flag a
        // relayout, and the row index is returned either way.
        if (total <= 0 || rowIndex <= startRow) {
            needsRelayout = true;
            return rowIndex;
        }
        return rowIndex;
    }

    /**
     * Merges away each track except the last whose state is 0, or whose state is 1 and width is 5
     * or less, shrinking by one the lead or cell that covers it in every row from fromRow up to
     * toRow. The track's width moves into the next track and both lists lose that entry, so the
     * same index is checked again.
     */
    public final void removeEmptyTracks(int fromRow, int toRow, IntList sizes, ArrayList<Integer> states) {
        int track = 0;
        while (track < sizes.size - 1) {
            boolean narrow = sizes.get(track) <= 5;
            int state = states.get(track);
            // A track is kept when a cell ends on it, unless it is state 1 and at most 5 wide;
            // state 2 tracks are kept at any width.
            if (state != 0 && (!narrow || state == 2)) {
                track++;
                continue;
            }
            for (int rowIndex = fromRow; rowIndex < toRow; rowIndex++) {
                TableRowInfo row = rows.get(rowIndex);
                AxisLayout lead = row.lead;
                int offset = lead.size;
                // The track lies after the lead: the first cell whose end passes it loses one
                // column and the row ends one column earlier, while rows whose cells all end
                // before the track are left alone.
                if (offset <= track) {
                    for (AxisLayout cell : row.cells) {
                        int span = cell.size;
                        int end = offset + span;
                        if (end > track) {
                            cell.setSize(span - 1);
                            row.end--;
                            // A cell cut to one column marks its start column 2, which keeps that
                            // track however narrow it is.
                            if (cell.size == 1) {
                                states.set(offset, 2);
                            }
                            break;
                        }
                        offset = end;
                    }
                } else {
                    // The lead covers the track, so it shrinks by one and row.end moves back by
                    // one.
                    int newSize = offset - 1;
                    lead.setSize(newSize);
                    row.end = newSize - offset + row.end;
                }
            }
            // Sizes 3, 400, 500 with the first track removed become 403, 500.
            int next = track + 1;
            if (next < sizes.size) {
                int size = sizes.get(next);
                sizes.setAt(next, sizes.get(track) + size);
            }
            sizes.removeAt(track);
            states.remove(track);
        }
    }

    /**
     * Records a cell ending on column: in strict mode a point width only turns state 0 into 1.
     * Otherwise AUTO widths give state 4 and others state 2, and a non-auto cell never changes a
     * column already at 4. On a state change the limit for the cell's span is replaced; with the
     * same state the larger value is kept.
     */
    public final void recordCellState(int column, AxisLayout cell) {
        boolean fixed = cell.width.isPoints();
        if (fixed && this.strict) {
            if (cellStates.get(column) == 0) {
                cellStates.set(column, 1);
                return;
            }
        } else {
            int state = cellStates.get(column);
            int newState;
            if (cell.width.isAuto()) {
                newState = 4;
            } else {
                newState = 2;
            }
            if (newState == 4 || state != 4) {
                int[] limits = cellLimits.get(column);
                int value = cell.width.value;
                int spanIndex = cell.size - 1;
                // The index cell.size - 1 stays inside the column's limits array, because a cell
                // ending on column c spans at most c + 1 columns.
                if (newState != state) {
                    limits[spanIndex] = value;
                    cellStates.set(column, newState);
                    return;
                }
                if (limits[spanIndex] < value) {
                    limits[spanIndex] = value;
                }
            }
        }
    }

    /**
     * Adds columns until the current group has at least column + cell.size of them, each with a
     * default Origin and flags, state 0 and a limits array as long as the new column count. With
     * measure set, a single-column cell then feeds its width into that column's flags, Origin and
     * widths according to the width's type.
     */
    public final void placeCell(int column, AxisLayout cell, boolean measure) {
        int missing = cell.size + column - currentColumn().items.size();
        int width = 0;
        // missing is zero or negative when the columns already cover the cell, and the loop then
        // adds nothing.
        for (int count = Math.max(0, missing); count > 0; count--) {
            ColumnState state = new ColumnState();
            state.origin = new Origin(1);
            ColumnFlags attrs = new ColumnFlags(11);
            attrs.flags = 0;
            state.attrs = attrs;
            ListUtil.add(currentColumn().items, state);
            ListUtil.add(cellStates, 0);
            ListUtil.add(cellLimits, new int[currentColumn().items.size()]);
        }
        if (measure) {
            int span = cell.size;
            if (span == 1) {
                ColumnState state = currentColumn().getItem(column);
                ColumnFlags attrs = state.attrs;
                // Flag 2 is read before add changes the flags; it decides below whether a width
                // may move the Origin start.
                boolean wasAdjusted = (attrs.flags & 2) == 2;
                attrs.add(cell.width);
                // Stacked cells still add their width to the flags but change neither Origin nor
                // widths.
                if (!cell.stacked) {
                    Origin origin = state.origin;
                    origin.add(cell);
                    int type = cell.width.getType();
                    boolean stretchToFit = this.stretchToFit;
                    // Type 2 raises minWidth; type 3 with a positive value raises prefWidth and,
                    // unless stretchToFit is on or flag 2 was set, moves the Origin start to its
                    // upper bound; any type but 1, 2 or 3 throws.
                    if (type != 1) {
                        if (type == 2) {
                            state.setMinWidth(Math.max(state.minWidth, cell.width.value));
                            return;
                        }
                        if (type != 3) {
                            throw new IllegalStateException("Unexpected cell width type.");
                        }
                        int value = cell.width.value;
                        if (value > 0) {
                            state.setPrefWidth(Math.max(state.prefWidth, value));
                            if (!stretchToFit && !wasAdjusted) {
                                origin.start = origin.upper;
                                return;
                            }
                        }
                    } else if (this.strict) {
                        Origin cellOrigin = cell.layout;
                        if (wasAdjusted) {
                            state.setPrefWidth(Math.max(state.prefWidth, cellOrigin.start));
                        }
                        if (stretchToFit || !wasAdjusted) {
                            origin.start = Math.max(origin.start, cellOrigin.start);
                            return;
                        }
                    } else {
                        // Type 1 outside strict mode: the cell takes its column's track width (or
                        // 360 past the list) as its width, and prefWidth is raised to it.
                        cell.width.getClass();
                        if (!this.strict) {
                            width = measureSpan(column, cell.size);
                            cell.width = ShadingProps.ofValue(width);
                        }
                        state.setPrefWidth(Math.max(state.prefWidth, width));
                    }
                }
            }
        }
    }
}
