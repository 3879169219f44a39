package document.model;

import app.io.KeywordMap;
import app.io.ListUtil;
import java.util.ArrayList;
import java.util.Iterator;

public final class LineBreaker {

    public ArrayList lines;

    public LayoutPane pendingWrap;

    public float usedWidth;

    public float trailingWidth;

    public boolean hasLeader;

    public float maxWidth;

    /**
     * Breaks the children of the pane into the rows of a matrix when
     * their total width exceeds the maximum width.
     */
    public final void wrapContent(LayoutPane pane) {
	float maxWidth = this.maxWidth;
	if (!Float.isNaN(maxWidth) && pane.children.size() > 1) {
	    float offset = 0;
	    float totalWidth = 0;
	    for (Iterator iterator = pane.children.iterator(); iterator
	        .hasNext(); ) {
		LayoutPane child;
		(child = (LayoutPane) iterator.next()).measure();
		totalWidth += child.extent.width;
	    }

	    // When the total exceeds maxWidth the children are replaced by one matrix whose rows hold
	    // the wrapped items.
	    if (totalWidth > maxWidth) {
		TreeElement node = pane.node;
		MathMatrix matrix = new MathMatrix(pane.writer, node, 1);
		LayoutPane row = new LayoutPane(pane.writer, node);
		// The first row has offset 60, and later rows start at that offset.
		row.offset = 60.0F;
		matrix.addRow(0, row);
		for (Iterator iterator = pane.children.iterator(); iterator
		    .hasNext(); ) {
		    offset = placeItem(offset,
		        (LayoutPane) iterator.next(),
			matrix,
			true);
		}
		LayoutPane cell = ((LayoutColumn) matrix.rows
		    .get(matrix.rows.size() - 1))
		    .cells.get(0);
		// Moves any items still pending into the last row.
		flushPending(cell, true);
		pane.children.clear();
		pane.children.add(matrix);
	    }
	}
    }

    /**
     * Places an item onto the matrix, starting new rows when necessary.
     *
     * @param xPos the current horizontal position
     * @param item the item being added to the matrix
     * @param matrix the target matrix
     * @param top <code>true</code> for an item of the outermost level
     * @return the horizontal position after the item
     */
    public final float placeItem(float xPos, LayoutPane item, MathMatrix matrix,
	boolean top) {
	float itemEnd = item.extent.width + xPos;
	float maxWidth = this.maxWidth;
	boolean isRelation = false;
	// An item that reaches maxWidth and can break is split into its children, placed one by one.
	if (!(itemEnd < maxWidth) && item.canBreak()) {
	    // The item does not fit but can be broken: place its children
	    // one by one.
	    if (xPos > 0 && this.usedWidth + this.trailingWidth > 0 && top &&
		this.pendingWrap != null) {
		LayoutPane row = new LayoutPane(matrix.writer, matrix.node);
		row.offset = 0;
		matrix.addRow(0, row);
		float rootOffset = ((LayoutColumn) matrix.rows
		    .get(0)).cells.get(0).offset;
		xPos = flushPending(row, false) + rootOffset;
	    }
	    for (Iterator iterator = item.children.iterator(); iterator
	        .hasNext(); ) {
		xPos = placeItem(xPos,
		    (LayoutPane) iterator.next(),
		    matrix,
		    false);
	    }
	    return xPos;
	}

	TreeElement node = matrix.node;
	LayoutPane firstRow = ((LayoutColumn) matrix.rows.get(0))
	    .cells.get(0);
	LayoutPane lastRow = ((LayoutColumn) matrix.rows
	    .get(matrix.rows.size() - 1))
	    .cells.get(0);
	float usedWidth = this.usedWidth;
	float trailingWidth = this.trailingWidth;
	// Pending widths count toward the row, so a line is broken before the item that would pass
	// maxWidth.
	if (usedWidth + trailingWidth + xPos + item.extent.width > maxWidth) {
	    // The item does not fit on the current row.
	    float offset;
	    if (usedWidth + trailingWidth + xPos < maxWidth &&
		this.pendingWrap != null) {
		// The collected items still fit: flush them onto the
		// current row.
		offset = flushPending(lastRow, false);
	    } else {
		// Start a new row.
		lastRow = new LayoutPane(matrix.writer, node);
		lastRow.offset = 0;
		matrix.addRow(0, lastRow);
		xPos = firstRow.offset;
		offset = flushPending(lastRow, false);
	    }

	    float position = offset + xPos;
	    float itemStart;
	    if (this.trailingWidth + position + item.extent.width >
		maxWidth) {
		// No room left for the pending item and this one: start
		// another row.
		lastRow = new LayoutPane(matrix.writer, node);
		lastRow.offset = 0;
		matrix.addRow(0, lastRow);
		float rootOffset = firstRow.offset;
		itemStart = flushPending(lastRow, true) + rootOffset;
	    } else {
		itemStart = flushPending(lastRow, true) + position;
	    }
	    lastRow.append(item);
	    float result = itemStart + item.extent.width;
	    if (maxWidth < result) {
		// An overflowing item resets the first row's offset to zero.
		firstRow.offset = 0;
	    }
	    this.hasLeader = false;
	    return result;
	}

	// A non-pinned item with no leader pending goes straight onto the last row, after the pending
	// items.
	if (!item.pinned && !this.hasLeader) {
	    float offset = flushPending(lastRow, true) + xPos;
	    lastRow.append(item);
	    return offset + item.extent.width;
	}

	// Flush the pending item into the collected ones.
	LayoutPane pending = this.pendingWrap;
	ArrayList lines = this.lines;
	if (pending != null) {
	    ListUtil.addTo(lines,
	        pending);
	    this.pendingWrap = null;
	    this.usedWidth += this.trailingWidth;
	    this.trailingWidth = 0;
	}

	// A pinned item is held back so that it is not left alone at the end of a line; a relation
	// symbol sets hasLeader.
	if (item.pinned) {
	    // Keep the current item pending.
	    this.pendingWrap = item;
	    this.trailingWidth = item.extent.width;
	    boolean leader = this.hasLeader;
	    RelationItem relation = item instanceof RelationItem ?
		(RelationItem) item :
		null;
	    if (relation != null) {
		if (LineBreaker.RELATION_PATTERN.matches(relation.relation)) {
		    isRelation = true;
		}
	    }
	    this.hasLeader = leader | isRelation;
	    return xPos;
	}

	ListUtil.addTo(lines,
	    item);
	this.usedWidth += item.extent.width;
	return xPos;
    }

    /**
     * Moves the collected items into the target, and the pending item
     * too if <code>adaptive</code> is set.
     *
     * @param target the pane receiving the items
     * @param adaptive <code>true</code> to include the pending item
     * @return the width of the moved items
     */
    public final float flushPending(LayoutPane target, boolean adaptive) {
	float offset = this.usedWidth;
	for (Iterator iterator = this.lines.iterator(); iterator.hasNext(); ) {
	    target.append((LayoutPane) iterator.next());
	}
	this.lines.clear();
	this.usedWidth = 0;
	if (adaptive && this.pendingWrap != null) {
	    target.append(this.pendingWrap);

	    this.pendingWrap = null;
	    offset += this.trailingWidth;
	    this.trailingWidth = 0;
	}
	return offset;
    }

    /**
     * The single relation and comparison symbols that mark a break point.
     */
    public static final KeywordMap RELATION_PATTERN = new KeywordMap(
        "[<=>\u2243\u2244\u2247\u2248\u2249\u224a\u2260\u2261\u2262\u2264\u2265\u2266\u2267\u226a\u226b]",
	0);
}
