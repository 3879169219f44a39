/*
 * Lays out a math matrix on top of BarLayout. Every child is placed in a MatrixRow. In
 * layoutPositions, a single-series matrix whose rules kind is 9 splits each row's first pane into
 * cells at "&" text panes; if any row then has more than one cell, the rows are rebuilt as a
 * nested MathMatrix with one column per cell, inside a single wrapper row. finalizeChildren
 * spreads any width left over between targetWidth and the first two lengths evenly over both
 * spans.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public class MathMatrix extends BarLayout {
    /**
     * At 0 with zero padding the early return below is not taken, but the spare is negative for
     * positive lengths, so no span changes.
     */
    public float targetWidth = 0.0f;
    public final float[] padding = {0.0f, 0.0f};

    public MathMatrix(RecordStream recordStream, TreeElement structoidLabel, int columns) {
        super(recordStream, structoidLabel, columns);
    }

    @Override
    public void addChild(LayoutPane entry) {
        addRow(0, entry);
    }

    @Override
    public final void finalizeChildren() {
        super.finalizeChildren();
        float width = this.targetWidth;
        float[] padding = this.padding;
        // Nothing is spread for a single series, or when targetWidth is below the sum of both
        // paddings.
        if (this.seriesCount == 1 || width < padding[0] + padding[1]) {
            return;
        }
        float[] lengths = this.lengths;
        float first = lengths[0];
        float second = lengths[1];
        // spread the spare width evenly over both spans
        float spare = ((width - first) - second) / 2.0f;
        if (spare > 0.0f) {
            updateSpan(first + spare, Float.NaN, 0);
            updateSpan(second + spare, Float.NaN, 1);
        }
    }

    /**
     * An entry that is already a MatrixRow is used as it is; any other entry is wrapped in a new
     * row. In both cases the row's alignment is overwritten, and addChild always passes 0.
     */
    public final void addRow(int alignment, LayoutPane entry) {
        MatrixRow row = (MatrixRow) (MatrixRow.class.isInstance(entry) ? entry : null);
        if (row == null) {
            row = new MatrixRow(this.recordStream, this, entry.element);
            row.addChild(entry);
        }
        row.alignment = alignment;
        super.addChild(row);
    }

    @Override
    public final void layoutPositions() {
        if (this.seriesCount == 1 && this.element.rules.getKind() == 9) {
            ArrayList rows = this.children;
            Object[] rowCells = new Object[rows.size()];
            int rowIndex = 0;
            int columns = 1;
            RecordStream recordStream;
            // split every row at its "&" markers into cells
            while (true) {
                recordStream = this.recordStream;
                if (rowIndex >= rows.size()) {
                    break;
                }
                // Only each row's first child is split; its parts are moved into new cell panes,
                // and each "&" pane marks a boundary and is dropped. The parts "a & b & c" give 3
                // cells.
                LayoutPane entry = (LayoutPane) ((MatrixRow) rows.get(rowIndex)).children.get(0);
                ArrayList cells = new ArrayList();
                LayoutPane cell = new LayoutPane(recordStream, entry.element);
                ArrayList children = entry.children;
                int size = children.size();
                int j = 0;
                while (j < size) {
                    Object child = children.get(j);
                    j++;
                    LayoutPane part = (LayoutPane) child;
                    TextPane textPane = (TextPane) (TextPane.class.isInstance(part) ? part : null);
                    if (textPane != null && "&".equals(textPane.text)) {
                        ListUtil.add(cells, cell);
                        cell = new LayoutPane(recordStream, entry.element);
                    } else {
                        cell.addChild(part);
                    }
                }
                ListUtil.add(cells, cell);
                rowCells[rowIndex] = cells;
                // columns ends as the largest cell count of any row, so a row with fewer cells
                // contributes only the cells it has.
                columns = Math.max(cells.size(), columns);
                rowIndex++;
            }
            // With no "&" anywhere, the temporary cells are discarded, and each part's parent is
            // set back to its row's original pane.
            if (columns == 1) {
                int size2 = rows.size();
                int j = 0;
                while (j < size2) {
                    Object item = rows.get(j);
                    j++;
                    LayoutPane rowPane = (LayoutPane) item;
                    ArrayList paneChildren = rowPane.children.get(0).children;
                    int size3 = paneChildren.size();
                    int k = 0;
                    while (k < size3) {
                        Object child = paneChildren.get(k);
                        k++;
                        ((LayoutPane) child).parent = rowPane.children.get(0);
                    }
                }
            } else {
                // rebuild the rows as a nested grid with one column per cell
                MathMatrix mathMatrix = new MathMatrix(recordStream, this.element, columns);
                mathMatrix.startOffset = 0.0f;
                int r = 0;
                while (r < rows.size()) {
                    MatrixRow row = (MatrixRow) rows.get(r);
                    MatrixRow gridRow = new MatrixGridRow(recordStream, mathMatrix, row.element);
                    int alignment = row.alignment;
                    // Alignment 0 becomes 3 inside the nested grid.
                    if (alignment == 0) {
                        alignment = 3;
                    }
                    ArrayList cells = (ArrayList) rowCells[r];
                    int size4 = cells.size();
                    int k = 0;
                    while (k < size4) {
                        Object cell = cells.get(k);
                        k++;
                        gridRow.addChild((LayoutPane) cell);
                    }
                    mathMatrix.addRow(alignment, gridRow);
                    r++;
                }
                // The original rows are replaced by one wrapper row holding the nested matrix.
                // super.addChild is used so that the wrapper is not wrapped again by addRow.
                rows.clear();
                MatrixRow wrapper = new MatrixRow(recordStream, this, this.element);
                wrapper.addChild(mathMatrix);
                super.addChild(wrapper);
            }
        }
        // Runs in every case, after any restructuring, so positions are computed for the final
        // children.
        super.layoutPositions();
    }
}
