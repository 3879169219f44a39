/*
 * Reads entry page ranges from an offset table held as the context, and writes itself only when
 * its data list holds more than six items.
 */
package document.model;

import app.io.OffsetTable;
import docx.writer.FontSpec;
import core.BinaryStream;
import java.util.ArrayList;

public final class EntryList3 extends FontSpec {
    public int entryCount;

    public final PageRange getEntryRange(int index) {
        OffsetTable pt = (OffsetTable)context;
        int limit = pt.count - 1;

        // When the table count equals entryCount*6+8, one more trailing offset is excluded; e.g.
        // entryCount 1 and count 14 leave indices 0 to 11 valid, against 0 to 12 for any other
        // entryCount.
        if (entryCount * 6 + 8 == pt.count)
            limit = pt.count - 2;

        if (index <= --limit) {
            int end;
            PageRange wr = new PageRange(pt.getOffsetAt(index),
                    end = pt.getOffsetAt(index + 1), 8);
            if (index == limit) {
                if (entryCount * 6 + 8 == ((OffsetTable)context).count)
                    return wr;
                // The last range ends one before the next offset, except in the entryCount*6+8
                // layout.
                end--;
                wr.last = end;
            }
            return wr;
        }
        return null;
    }

    @Override
    public final int writeTo(BinaryStream os) {
        if (((ArrayList)data).size() > 6) {
            return super.writeTo(os);
        }
        else
            return 0;
    }

    public EntryList3(int startPos, int capacity) {
        super(startPos, capacity);
    }

}
