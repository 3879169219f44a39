/*
 * Lays out one table cell whose owner is a CellBlock and whose row is a RowLayout, taking widths
 * and margins from LayoutMetrics and the row and building a cached drawing tree. Sibling lookups
 * stay within the same row, falling back to a walk of the owner's child frames when the direct
 * sibling belongs to another row. getLayout combines the cell's own laid-out content with
 * partitioned child items and, for fixed-layout owners, wraps them in a path turned by
 * applyTransform. Three caches are created lazily on request, and copy drops two of them so a
 * duplicate rebuilds its own.
 */
package document.model;

import app.ads.AdEventRouter;
import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.Child;
import app.io.Guard;
import app.io.ListUtil;
import app.io.Matrix2;
import app.io.NodeStack;
import app.io.Path2;
import io.SpanFilter;
import java.util.ArrayList;
import java.util.Iterator;
import model.LayoutMetrics;
import app.render.PageLayout;

public final class TableCellLayout extends ElementNode2 {
    public int offset;
    public ItemList spanCache;
    public ItemList childMap;
    public PageLayout boxCache;

    @Override
    public final int getLeadingSpace(boolean e) {
        return LayoutMetrics.leadingSpace((CellBlock) owner, e);
    }

    @Override
    public final int getTrailingSpace(boolean e) {
        return LayoutMetrics.trailingSpace((CellBlock) owner, e);
    }

    @Override
    public final boolean hasCustomWidth() {
        return ((CellBlock) owner).getTypeCode2();
    }

    @Override
    public final int getIntrinsicWidth() {
        // Zero when the cell is hidden, its owner has a previous sibling, or it is empty;
        // otherwise the wider of two values: the first visible neighbor's end minus offset and the
        // row content width (0 without a neighbor), and the children's overhang.
        int w;
        Context2 neighbor;
        if (isHidden()
            || ((CellBlock) owner).previousSibling != null
            || isEmpty()) {
            w = 0;
        } else {
            neighbor = firstVisibleFrom(null);
            w = Math.max(neighbor != null ? neighbor.getEnd() - offset - getSpanWidth() : 0,
                    getChildrenWidth());
        }
        return w;
    }

    @Override
    public final int getMarginLeft() {
        CellBlock block = (CellBlock) owner;
        return LayoutMetrics.leadingSpace(block,
                TreeNode2.pickNeighbor(block.parentRef, true).hasCustomWidth());
    }

    @Override
    public final int getPreferredWidth() {
        // Integer.MIN_VALUE marks a value not yet computed; slot 1 computes it from this cell, and
        // every other slot takes the row's preferred width.
        if (preferredWidth == Integer.MIN_VALUE) {
            preferredWidth = ((CellBlock) owner).slotIndex() != 1
                    ? ((RowLayout) getRow()).getPreferredWidth()
                    : LayoutMetrics.computePreferred(this);
        }
        return preferredWidth;
    }

    @Override
    public final int getSpanWidth() {
        return ((RowLayout) getRow()).getContentWidth();
    }

    @Override
    public final int getMarginRight() {
        CellBlock block = (CellBlock) owner;
        return LayoutMetrics.trailingSpace(block,
                TreeNode2.pickNeighbor(block.parentRef, true).hasCustomWidth());
    }

    @Override
    public final int getRowIndex() {
        return getRow().getSpanWidth();
    }

    @Override
    public final void detachFromRow() {
        // Cells are moved out only when every cell in the row is empty; a single non-empty cell
        // ends the method with nothing changed.
        if ((RowLayout) getRow() != null) {
            for (TableCellLayout cell = (TableCellLayout)((RowLayout) getRow()).firstCell;
                    cell != null; cell = (TableCellLayout)cell.getNextSibling()) {
                if (!cell.isEmpty()) return;
            }
            TableRow row = (RowLayout) getRow();
            ArrayList list = ((RowLayout) getRow()).collectCells(null, null);
            for (Iterator i = list.iterator(); i.hasNext(); ) {
                Context2 child = (Context2)i.next();
                // Each collected cell is attached to the row first and then removed from whatever
                // parent it reports after that call.
                row.attachChild(child, true);
                ((FlowNode) child.getParent()).removeChild(child);
            }
        }
    }

    @Override
    public final void setColumnIndex(int index) {
        // Writes the index into the same field getPreferredWidth caches, so a later call returns
        // it unless it equals Integer.MIN_VALUE.
        generation = 0;
        preferredWidth = index;
    }

    public final boolean isHorizontallyMerged() {
        // Slot 3 is always merged, slot 2 defers to whether the row is first, and any other slot
        // is not merged.
        int slot = ((CellBlock) owner).slotIndex();
        if (slot == 2) {
            return getRow().isFirst();
        }
        return slot == 3;
    }

    public final boolean isHidden() {
        return ((CellBlock) owner).isFirst();
    }

    public final void removeChildren(boolean deep) {
        ArrayList list = ((TableRow) nextSibling).collectCells(null, null);
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            Context2 child = (Context2)i.next();
            ((TableRow) nextSibling).attachChild(child, deep);
            registerChild(child);
        }
    }

    public final ItemList getSpanList(boolean create) {
        // Created with capacity 16 only when create is true; without that the field stays null
        // until some caller creates it.
        if (spanCache == null && create) {
            spanCache = new ItemList(16);
        }
        return spanCache;
    }

    public final ItemList getChildMap(boolean create) {
        if (childMap == null && create) {
            childMap = new ItemList(16);
        }
        return childMap;
    }

    public final PageLayout getPropertyCache(boolean create) {
        if (boxCache == null && create) {
            boxCache = new PageLayout(this);
        }
        return boxCache;
    }

    @Override
    public final Context2 getPreviousSibling() {
        getRow();
        // The direct previous sibling is returned only if it lies in the same row as this cell.
        if (previousSibling != null
            && ((TableCellLayout)previousSibling).getRow()
                   == getRow()) {
            return (TableCellLayout)previousSibling;
        }
        BlockFrame r;
        r = (CellBlock) owner;
        if (r.lastChild != null) {
            // Descends through each frame's lastChild, scanning that frame's cells backward from
            // its first child while they belong to the frame or have no parent, and returns the
            // first one in this row.
            for (r = ((CellBlock) owner).lastChild;
                    r != null; r = r.lastChild) {
                for (Context2 cell = r.getFirstChild();
                        cell != null && (cell.getParent() == r
                                || cell.getParent() == null);
                        cell = cell.previousSibling) {
                    if (((TableCellLayout) cell).getRow() == getRow()) {
                        return cell;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Context2 getNextSibling() {
        getRow();
        if (nextSibling != null
            && ((TableCellLayout)nextSibling).getRow()
                   == getRow()) {
            return (TableCellLayout)nextSibling;
        }
        BlockFrame r;
        r = (CellBlock) owner;
        if (r.firstChild != null) {
            for (r = ((CellBlock) owner).firstChild;
                    r != null; r = r.firstChild) {
                for (Context2 cell = r.getLastChild();
                        cell != null && (cell.getParent() == r
                                || cell.getParent() == null);
                        cell = cell.nextSibling) {
                    // Unlike getPreviousSibling, a cell matches only when its parent is the frame
                    // itself, not when it has no parent.
                    if (cell.getParent() == r && ((TableCellLayout) cell).getRow() == getRow()) {
                        return cell;
                    }
                }
            }
        }
        return null;
    }

    public final boolean isVertical() {
        int slot = ((CellBlock) owner).slotIndex();
        if (slot == 0 || slot == 1) {
            return false;
        } else {
            return getRow().hasHorizontalMerge();
        }
    }

    public final int getChildrenWidth() {
        int w = ((RowLayout) getRow()).getContentWidth();
        // Gives how far the child floats reach past the row's content width under the default
        // filter, or 0 when no child map exists.
        return getOverhang(getChildMap(false), SpanFilter.DEFAULT, w);
    }

    public final Matrix2 applyTransform(Matrix2 matrix) {
        Matrix2 m;
        if (matrix == null) {
            m = new Matrix2();
        } else {
            m = matrix.copy();
        }
        int w = ((RowLayout) getRow()).getContentWidth();
        int mr = getMarginRight();
        int ml = getMarginLeft();
        // Lengths are clamped at zero and divided by 1000 into floats; a width of 5000 with
        // margins of 300 and 200 gives a text width of 4.5.
        int tw = Math.max(0, width - mr - ml);
        int tab = Math.max(0,
                LayoutMetrics.availableWidth(this) - ((RowLayout) getRow()).getTotalWidth() - w);
        float pivotX = mr / 1000.0F;
        float pivotY = w / 1000.0F;
        float textWidth = tw / 1000.0F;
        float tabSpace = tab / 1000.0F;
        // Orientations 1 and 5 rotate 90 degrees about (right margin, row content width) and shift
        // by the text width; 3 rotates -90 degrees and shifts by the free tab space; any other
        // value leaves the matrix as it was.
        switch (((PageProperties)((CellBlock) owner).styleRef).orientation) {
        case 1:
        case 5:
            m.rotate(ArrayUtils.of(pivotX, pivotY), 90.0F);
            m.translate(textWidth, 0.0F, 1);
            break;
        case 3:
            m.rotate(ArrayUtils.of(pivotX, pivotY), -90.0F);
            m.translate(0.0F, tabSpace, 1);
            break;
        default:
            break;
        }
        return m;
    }

    @Override
    public final Child getLayout() {
        if (layout == null) {
            // Hidden cells return null without caching anything, so the check runs again on every
            // call.
            if (isHidden()) return null;
            Path2 path = FormulaUtil.createPath(this, false);
            // Only slots 0 and 1 lay out their own content, into the cell bounds and guarded by
            // them.
            boolean flat = ((CellBlock) owner).slotIndex() == 0
                    || ((CellBlock) owner).slotIndex() == 1;
            if (!isHidden() && flat) {
                Bounds2 bounds = LayoutMetrics.boundsOf(this);
                path.guard = Guard.of(bounds);
                prepareLayout();
                new TableHelper();
                new NodeStack();
                Child child = LayoutEngine.layout(bounds, FormulaUtil.toLayout(
                        ((PageProperties)((CellBlock) owner).styleRef).getPageSize()));
                if (child != null) {
                    child.parent = path;
                    ListUtil.append(path.children, child);
                }
            }
            ArrayList list = FormulaUtil.collectChildren(this);
            AdEventRouter first = new AdEventRouter(null, 24);
            AdEventRouter second = new AdEventRouter(null, 24);
            FormulaUtil.partition(this, first, second);
            ArrayList firstItems = (ArrayList)first.target;
            ArrayList items = (ArrayList)second.target;
            // Item order is the second partition first, then the collected children for flat
            // cells, then the first partition.
            if (flat) ListUtil.addAll(items, list);
            ListUtil.addAll(items, firstItems);
            // For fixed-layout owners all items move into one child path whose transform comes
            // from applyTransform.
            if (((CellBlock) owner).isFixedLayout()) {
                Path2 transformed = new Path2();
                transformed.transform = applyTransform(transformed.transform);
                transformed.addChildren(items);
                items.clear();
                ListUtil.append(items, transformed);
            }
            path.addChildren(items);
            layout = path;
        }
        return layout;
    }

    @Override
    public final int getTypeCode() {
        return 16;
    }

    @Override
    public final Context2 copy() {
        TableCellLayout result = (TableCellLayout)super.copy();
        // spanCache is kept, unlike the child map and the property cache.
        result.childMap = null;
        result.boxCache = null;
        return result;
    }

    /**
     * Returns how far the rightmost accepted float end passes x1, or 0 for a null or empty source
     * or when nothing passes it; ends of 800 and 1300 with x1 of 1000 give 300.
     */
    public static int getOverhang(Iterable iterable, SpanFilter filter, int x1) {
        if (iterable != null) {
            boolean all = filter.acceptsAll();
            int x2 = Integer.MIN_VALUE;
            for (Iterator i = iterable.iterator(); i.hasNext(); ) {
                FloatingLayout floating = (FloatingLayout)i.next();
                if (all || floating.getBoundsCached(true).matches(filter))
                {
                    // Floats whose host style is a block use their cached bounds, and all others
                    // recompute theirs.
                    int lx = (floating.getHost().getOwnerStyle().isBlock()
                        ? floating.getBoundsCached(false).span.end()
                        : floating.computeBounds(false).span.end());
                    x2 = Math.max(x2, lx);
                }
            }
            if (x2 > x1) {
                return x2 - x1;
            }
        }
        return 0;
    }
}
