/*
 * Writes a table through an OutputWriter. It tracks the current row, falling back to the table's
 * first row, and reads the line break and font name from the writer. writeRowSeparator writes a
 * Markdown alignment row for a row node. flushParagraphs writes the pending row writers and then
 * empties the list.
 */
package document.model;

import java.util.ArrayList;

public final class TableWriter {
    public final TableNode context;
    public final OutputWriter writer;
    public final ArrayList<RowWriter> rows = new ArrayList<>();
    public NodeWrapper firstRow;
    public NodeWrapper currentRow;

    public TableWriter(TableNode a, OutputWriter b) {
        this.writer = b;
        this.context = a;
    }

    public final ComputedNode getCurrentNode() {
        NodeWrapper current = this.currentRow;
        if (current == null) {
            // Before any row is set, the table's first row is used.
            return (ComputedNode) context.getFirstRow();
        }
        return (ComputedNode) current.getCellRow();
    }

    public final String nextLine() {
        // The writer's options must be WriterOptions.
        return ((WriterOptions) writer.options).lineBreak;
    }

    public final String getFontName() {
        return writer.format.fontName;
    }

    // writes the Markdown alignment row: ":-" left, ":-:" centre, "-:" right
    public final void writeRowSeparator(ComputedNode rowNode) {
        writer.text.append('|');
        for (int i = 0; i < rowNode.getChildList().getCount(); i++) {
            writer.text.append(' ');
            ContainerNode cellNode = rowNode.getChildList().getItem(i).getLayoutInfo();
            // Each cell must hold an Integer under property 1020.
            int intValue = (Integer) cellNode.properties.getProperty(1020);
            // Trace: cells with values 0, 1 and 3 give "| :- | :-: | - |"; any value other than 0,
            // 1 or 2 gives a bare dash.
            if (intValue == 0 || intValue == 1) {
                writer.text.append(':');
            }
            writer.text.append('-');
            if (intValue == 2 || intValue == 1) {
                writer.text.append(':');
            }
            writer.text.append(' ');
            writer.text.append('|');
        }
    }

    public final void flushParagraphs() {
        for (RowWriter row : this.rows) {
            OutputWriter outputWriter = this.writer;
            // Rows are wrapped in <p> tags only when more than one is pending; a single row is
            // written bare.
            if (this.rows.size() > 1) {
                outputWriter.text.append("<p>");
            }
            row.write();
            if (this.rows.size() > 1) {
                outputWriter.text.append("</p>");
            }
        }
        // Clearing lets the next call start with no pending rows.
        this.rows.clear();
    }
}
