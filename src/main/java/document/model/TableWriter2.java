/*
 * Writes a table to a raw stream as consecutive sections: strings, cell records, a cell
 * information block, data, row records, a shape reference and a lookup. It records the start
 * position of each section and a second value for each in the table context's registries. Row
 * record codes are resolved through the lookup order and the secondary table before those records
 * are written, so the steps inside writeTable must stay in this order.
 */
package document.model;

import java.util.ArrayList;

import app.io.CodeTable;
import app.io.NumberingTable;
import app.io.RawSource;
import docx.writer.FontSpec;

public final class TableWriter2
{
    public DocumentPart context;
    public CodeTable primaryTable;
    public CodeTable secondaryTable;
    public NumberingTable format;
    public ArrayList strings;
    public RecordBase dataSection;
    public RecordReader cellSection;
    public RecordReader rowSection;
    public FontSpec shapeRef;
    public EntryList2 lookup;

    public TableWriter2()
    {
    }

    /**
     * Writes an entire table.
     */
    public final void writeTable(TableContext tableContext, RawSource output)
    {
        TableRegistry tableDef = tableContext.registry;

        // Write the strings and record their location and length.
        tableDef.tableInfo.first = (int)output.stream.position();

        for (Object text : strings)
            FormulaUtil.writeString((String)text, 55, output, true, false);

        // The last field holds the byte length, not the end position: starting at 100 and ending
        // at 160 gives 60.
        tableDef.tableInfo.last = (int)output.stream.position() - tableDef.tableInfo.first;

        // Write the cell records.
        tableDef.cellsRange.first = (int)output.stream.position();
        // Here last takes whatever cellSection.write returns.
        tableDef.cellsRange.last = cellSection.write(output);

        // Write the cell information block.
        StyleRegistry styles = tableContext.styles;
        styles.cellsRange.first = (int)output.stream.position();

        int reference = (int)output.stream.position();

        // Each cell entry is its range followed by a zero short, the style, the format and a zero
        // int.
        for (int j = 0; j < cellSection.items.size(); j++)
        {
            CellRecord cellItem = (CellRecord)cellSection.items.get(j);

            RangeWriter.write(cellItem.range, output);
            output.writeShort((short)0);
            output.writeInt(cellItem.style);
            output.writeInt(cellItem.format);
            output.writeInt(0);
        }

        // The length is measured from the position taken just before the loop.
        styles.cellsRange.last = (int)output.stream.position() - reference;

        tableDef.dataRange.first = (int)output.stream.position();
        tableDef.dataRange.last = dataSection.write(output);

        // Resolve the code of each row record.
        for (int j = 0; j < rowSection.items.size(); j++)
        {
            IndexRecord index = (IndexRecord)rowSection.items.get(j);
            // Row j uses the j-th value of the lookup order as the key into the secondary table.
            int offset  = ((NumberingTable)lookup.order).get(j);
            int pattern = secondaryTable.find(offset);

            // Every row must resolve to a code; a missing one aborts the write partway through the
            // stream.
            if (CodeTable.isMissing(pattern))
                throw new IllegalStateException();

            index.code = pattern;
        }

        // The rows are written only after every code is set, so writing them earlier would emit
        // unresolved codes.
        tableDef.shapeRange.first = (int)output.stream.position();
        tableDef.shapeRange.last  = rowSection.write(output);

        tableDef.refRange.first = (int)output.stream.position();
        tableDef.refRange.last = shapeRef.writeTo(output);

        tableDef.linkRange.first = (int)output.stream.position();
        // The lookup section is written last.
        tableDef.linkRange.last  = lookup.write(output, false);
    }
}
