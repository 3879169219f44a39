/*
 * Container that picks the column for a layout box and creates its first column on the first
 * request, returning that column whatever the start box. Later requests take the column of the box
 * before the start box in its container, else the box after, else the first column.
 */
package document.model;

public final class LazyNode extends Container {

    @Override
    public final LayoutBoxFactory resolveParent(LayoutBox start) {
        if (this.firstColumn == null) {
            // first request creates the column and adopts it
            ColumnBox node = ((ColumnAdjuster) this.parent).rootNode.createColumn(true);
            this.firstColumn = node;
            this.lastColumn = node;
            node.parent = this;
        } else {
            LayoutBox prevInContainer = start.getContainer().previousIn(start);
            if (prevInContainer != null) {
                LayoutBoxFactory column = prevInContainer.getColumn();
                return column;
            }
            LayoutBox nextInContainer = start.getContainer().nextIn(start);
            if (nextInContainer != null) {
                LayoutBoxFactory column2 = nextInContainer.getColumn();
                return column2;
            }
        }
        return this.firstColumn;
    }
}
