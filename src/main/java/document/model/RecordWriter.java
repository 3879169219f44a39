/*
 * Reads one record's properties from the source and passes them, with the tag and value, to sink.
 * The first byte is a property count, and the stream then moves past a header of 6 for legacy
 * kinds or 12 otherwise. A nonzero count reads properties from baseOffset plus two per property (3
 * gives baseOffset + 6). The finally block restores the post-header position even if reading or
 * the sink throws.
 */
package document.model;

import app.io.RawSource;
import app.io.SeekableStream;

public final class RecordWriter extends BaseRecordWriter implements RecordOutput
{
    public int kind;
    public RecordSink sink;

    @Override
    public final void writeRecord(RawSource source, int tag, int value)
    {
        int kind = this.kind;
        int headerSize = RecordVersions.isLegacy(kind) ? 0x6 : 0xC;

        int propCount = source.readByte() & 0xFF;
        RecordProperties props = null;
        SeekableStream stream = source.stream;
        stream.seek(1, headerSize);
        long pos = stream.tell();

        try
        {
            if (propCount != 0)
            {
                stream.seek(0, this.baseOffset + propCount * 2);
                props = RecordProperties.read(source, true, kind);
            }
            else
                props = new RecordProperties();

            sink.write(tag, value, props);
        }
        finally
        {
            stream.seek(0, pos);
        }
    }

    public RecordWriter(RawSource source)
    {
        super(source);
    }
}
