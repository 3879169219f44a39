/*
 * Keeps the state used while writing RTF tables and writes each row's definition: row index,
 * last-row flag, row properties, left edge and one cell boundary per cell.
 */
package document.model;

import app.io.IntCounter;
import app.io.StreamReader;

public final class TableState {
    public int rowIndex;
    public ComputedNode row;
    public int cellPos;
    public boolean inTable;
    public final PropsWriter cellPropsWriter;
    public final StreamReader buffer;
    public final StyleWriter cellWriter;
    public final StyleWriter rowWriter;
    public final IntCounter counter;
    public final RtfContext writer;
    public app.io.IntStack nesting;
    public boolean needsRowReset;
    public int savedRowCount;

    public final void writeRow(final ComputedNode row) {
        this.writer.out.writeWord("\\trowd");
        // The same rowIndex is written as both \irow and \irowband, and this method does not
        // change it.
        this.writer.out.writeValue(this.rowIndex, "\\irow");
        this.writer.out.writeValue(this.rowIndex, "\\irowband");
        this.writer.out.writeFlag("\\lastrow", row.isCurrentTarget());
        final ElementProps style = row.properties;
        this.rowWriter.writeProps(style, false);
        // The left edge is the counter's value plus the row's left indent; a counter of 0, a left
        // indent of 100 and cells 2000 and 3000 wide give \trleft100, \cellx2100 and \cellx5100.
        int width = this.counter.get() + style.getLeftIndent();
        this.writer.out.writeValue(width, "\\trleft");
        for (NodeWrapper cell = (NodeWrapper)row.getFirstParentChild(); cell != null; cell = (NodeWrapper)cell.getNextSibling()) {
            final ParagraphStyle paragraphStyle = new ParagraphStyle();
            // Eight cell properties are gathered into a fresh ParagraphStyle, then the cell's
            // cellProps are applied to it before it is written.
            cell.collectProperty(3120, paragraphStyle);
            cell.collectProperty(3140, paragraphStyle);
            cell.collectProperty(3110, paragraphStyle);
            cell.collectProperty(3130, paragraphStyle);
            cell.collectProperty(3090, paragraphStyle);
            cell.collectProperty(3100, paragraphStyle);
            cell.collectProperty(3070, paragraphStyle);
            cell.collectProperty(3080, paragraphStyle);
            cell.cellProps.applyTo(paragraphStyle, null);
            this.cellWriter.writeCellProps(paragraphStyle, false);
            // cell boundaries are cumulative from the row's left edge
            width += cell.cellProps.getWidth();
            this.writer.out.writeValue(width, "\\cellx");
        }
    }

    public TableState(final RtfContext writer) {
        this.counter = new IntCounter();
        this.writer = writer;
        this.rowWriter = new StyleWriter(writer);
        this.cellWriter = new StyleWriter(writer);
        // cellPropsWriter writes into this buffer, which is created here with the state.
        this.buffer = new StreamReader(0);
        this.cellPropsWriter = new PropsWriter(this.buffer);
    }
}
