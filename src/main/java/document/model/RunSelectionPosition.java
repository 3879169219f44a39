/*
 * Selection position tied to a column host, ordering positions by line and then by offset.
 */
package document.model;

public final class RunSelectionPosition extends SelectionPosition {
    public ColumnHost owner;

    public RunSelectionPosition(LayoutBoxFactory layout) {
        super(layout);
    }

    @Override
    public final boolean isBefore(SelectionPosition other, SelectableNode selectable) {
        if (this.line >= other.line && (this.line != other.line || this.offset >= other.offset)) {
            if (selectable.getNodeType() == 32) {
                ChildList rleRun = (RunList) this.owner.getColumn();
                // no run at all, or another run under the same parent
                if (rleRun == null || (ParentNode) selectable.parent == (ParentNode) rleRun.parent && rleRun != selectable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
