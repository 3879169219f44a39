/*
 * Per-cell layout record holding position, spans, width, border and a writer whose current node
 * decides whether the cell is spanned.
 */
package document.model;

public final class TableCellLayout2 {
    public CellOwner owner;
    public int rowIndex;
    public int columnIndex;
    public int rowSpan;
    public int columnSpan;
    public int width;
    public DocumentWriter style;
    public int cellType;
    public BorderSet border;
    public boolean hasBorder;
    public boolean isMerged;

    public final boolean isHidden() {
	return owner.getOptions().hideInvisible();
    }

    public final boolean isSpanned() {
	// A cell counts as spanned when the bits under 0x1c00 equal 1024 or 3072, or when the flags
	// are exactly 10754 and the node is active.
	int kind = style.currentNode().getFlags() & 0x1c00;
	return kind == 1024 ||
	    kind == 3072 ||
	    style.currentNode().getFlags() == 10754 &&
	    style.currentNode().isActive();
    }
}
