/*
 * Exports a run of table rows as one shape, preceded by a chain of spans when any rows need one.
 * The constructor takes style and position from the row's floating layout when the row has cells.
 * finish collects sibling rows with no positive preferred width whose properties keep them
 * together, gathers placeholder or empty Span3 items from each, relinks boxed copies of them under
 * a boxed copy of the first row's list, and writes that chain between beginChain and endChain.
 * Then each row is written as a ShapeBlock between beginShape and endShape.
 */
package document.model;

import document.PendingRun;
import app.render.PageLayout;

import app.io.ListUtil;
import java.util.ArrayList;
import java.util.Collections;

public final class ShapeChain extends ShapeExporter
{
    public ShapeChain(TableRow context)
    {
        super(context);

        TableRow row = context;
        // The position fields are replaced only when the row has cells and a FloatingLayout is
        // found for the row node's owner; a container of type code 16 supplies its own child map,
        // otherwise the frame info supplies it.
        if (LayoutEngine.hasCells(row) != 0)
        {
            ItemList items;
            if (context.getContainer().getTypeCode() == 16)
                items = ((CellContainer)context.getContainer()).getChildMap(false);
            else
                items = context.getFrameInfo().getChildren(false);

            if (items != null)
            {
                FloatingLayout found = items.findByOwner((PageLayout)((RowNode)row.node).owner);
                if (found != null)
                {
                    Bounds bounds = found.computeBounds(false);
                    style = (float)bounds.origin.x;
                    position = (float)bounds.origin.y;
                }
            }
        }
    }

    @Override
    public final void finish(LayoutUtils canvas)
    {
        ArrayList cellRows = new ArrayList();

        TableRow start = (TableRow)context;
        TableRow current = start;
        // Walks forward from the start row, stopping after the row whose node reports isFirst or
        // when the next sibling is not a TableRow.
        while (current != null)
        {
            if (current.getPreferredWidth() <= 0)
            {
                TableCellProperties props = ((RowNode)current.node).properties;
                if (props.keepTogether)
                    ListUtil.addItem(cellRows, current);
            }

            if (((FlowNode)current.node).isFirst())
                break;

            Context2 next = current.getNextSibling();
            current = next instanceof TableRow ? (TableRow)next : null;
        }

        cellRows.size();
        boolean done = false;
        if (cellRows.size() > 0)
        {
            ArrayList items = new ArrayList();
            ChildList chain = null;
            for (int r = 0; r < cellRows.size(); r++)
            {
                TableRow row = (TableRow)cellRows.get(r);
                Context2 prevSibling = row.getPreviousSibling();
                TableRow prevRow = prevSibling instanceof TableRow ? (TableRow)prevSibling : null;
                // exitItem is the previous row's list tail, so the backward walk below stops there
                // and each row yields only its own items.
                if (prevRow != null)
                {
                    prevSibling = ((CellContainer)prevRow.child).child;
                    if (!(prevSibling instanceof ChildList))
                        prevSibling = null;
                }
                if (!(prevSibling instanceof ChildList))
                    prevSibling = null;
                ChildList prevList = (ChildList)prevSibling;
                ChildItem exitItem = prevList != null ? (ChildItem)prevList.child : null;

                Context2 cellLayout = row.child;
                if (!(cellLayout instanceof CellContainer))
                    cellLayout = null;
                // Each collected row must have a CellContainer child whose child is a ChildList,
                // or the casts and dereferences below fail.
                Context2 cellList = ((CellContainer)cellLayout).child;
                if (!(cellList instanceof ChildList))
                    cellList = null;
                ChildList currentList = (ChildList)cellList;
                // The first collected row's list is the one whose box will host the whole chain.
                if (chain == null)
                    chain = currentList;

                // Walks backward from the list's tail, keeping only items that are placeholder or
                // empty and are Span3; all others are skipped.
                PendingRun begin = row.getContent().createCursor();
                begin.requireInList((ChildItem)currentList.child);
                while (begin.moveBack())
                {
                    LinkedNode node = begin.nextNode();
                    if (!(node instanceof ChildItem))
                        node = null;
                    ChildItem beginItem = (ChildItem)node;
                    if (beginItem == exitItem)
                        break;
                    if (!beginItem.isPlaceholder() && !beginItem.isEmptyItem())
                        continue;
                    if (!(beginItem instanceof Span3))
                        beginItem = null;
                    Span3 span = (Span3)beginItem;
                    if (span != null)
                        ListUtil.addItem(items, span);
                }
            }

            if (items.size() > 0)
            {
                items.size();

                FlowNode originalNode = (FlowNode)chain.node;
                ContainerBox oldContainer = chain.getContainer();

                // The box takes the original node and container with index -1 and becomes the
                // parent of every gathered span.
                Context2 box = chain.getBox();
                ChildList clone = box instanceof ChildList ? (ChildList)box : null;
                clone.node = originalNode;
                clone.setContainer(oldContainer);
                clone.index = -1;

                // Each span is swapped for its box, and the spacing item read from the span is set
                // on that box.
                for (int i = 0; i < items.size(); i++)
                {
                    SpacingItem itemSpacing = ((Span3)items.get(i)).getSpacingItem();
                    Context2 boxed = ((Span3)items.get(i)).getBox();
                    if (!(boxed instanceof Span3))
                        boxed = null;
                    items.set(i, boxed);
                    ((Span3)items.get(i)).setSpacingItem(itemSpacing);
                }

                // Items were gathered backward per row, so reversing gives forward order within
                // each row with rows in reverse: row A items a2,a1 then row B items b2,b1 become
                // b1,b2,a1,a2.
                Collections.reverse(items);

                // Each link is written from both ends, which gives the same result; the head's
                // previous and the tail's next are not assigned here.
                for (int i = 0; i < items.size(); i++)
                {
                    if (i > 0)
                    {
                        int prevIdx = i - 1;
                        ((Span3)items.get(prevIdx)).next = (Context2)items.get(i);
                        ((Span3)items.get(i)).previous = (Context2)items.get(prevIdx);
                    }

                    if (i < items.size() - 1)
                    {
                        int nextIdx = i + 1;
                        ((Span3)items.get(nextIdx)).previous = (Context2)items.get(i);
                        ((Span3)items.get(i)).next = (Context2)items.get(nextIdx);
                    }

                    ((Span3)items.get(i)).setContainer(clone);
                }

                clone.first = (Context2)items.get(0);
                clone.child = (Context2)items.get(items.size() - 1);

                // The span chain is written before the rows; ChainBody with 0L writes the spans
                // between the connector's begin and end calls.
                ChainOpen connector = new ChainOpen(clone);
                canvas.beginChain(connector);
                new ChainBody(clone, 0L).finish(canvas);
                canvas.endChain(connector);
            }
        }

        // Side 3 at the start skips the rows entirely. Side 2 is re-read for each row until a row
        // reports another side, which then stays fixed, and rows on side 3 are not written.
        int type = ShapeExporter.getConnectorSide(start);
        if (type == 3)
            return;

        canvas.beginShape(this);
        cursor = start;
        // Stops after the row whose block isFirst or when the next sibling is null.
        while (!done)
        {
            LayoutBox node = (LayoutBox)cursor;
            if (node == null)
                break;
            if (type == 2)
                type = ShapeExporter.getConnectorSide(node);
            if (type != 3)
                new ShapeBlock((Context2)cursor).finish(canvas);
            done = ((Context2)cursor).getBlock().isFirst();
            cursor = ((Context2)cursor).getNextSibling();
        }

        canvas.endShape(this);
    }
}
