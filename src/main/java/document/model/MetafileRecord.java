/*
 * Holds one metafile record whose payload is read lazily: readFrom notes the source and where the
 * payload starts, then skips to the end of the record. getData later seeks back there, reads size,
 * bounds and length, inflates or copies the bytes, and caches them in data. writeTo emits the same
 * layout, deflating large data or when the output settings are enabled, and sets the method byte
 * so getData can read it back.
 */
package document.model;

import app.io.DataBlock;
import app.io.MetafileHeader;
import app.io.MetafileUtil;
import app.io.RawSource;
import app.io.StreamReader;
import app.io.StringEscaper;

public final class MetafileRecord extends RecordBase
{
    /**
     * Source stream and position from which the metafile data is read on demand.
     */
    public ParsedDocument metafileHeader;

    /**
     * Metafile data.
     */
    public byte[] data;

    /**
     * Returns a metafile data.
     */
    @Override
    public final byte[] getData()
    {
        // Only a call with a recorded position and no cached data reads; a stored length of zero
        // or less leaves data null.
        if (data == null && metafileHeader != null)
        {
            RawSource source = (RawSource)metafileHeader.payload;
            // Seeks the shared source to the position saved by readFrom, so its reading position
            // changes here.
            source.stream.seek(metafileHeader.count);
            // Layout read: uncompressed size, six ints for the bounds, stored length, then a
            // method byte and one skipped byte before the bytes.
            int size = source.readInt();
            MetafileHeader bounds = MetafileHeader.create(source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt(), source.readInt());
            int length = source.readInt();
            byte[] result = null;
            if (length > 0)
            {
                // Method 0x00 is inflated to the stored size, falling back to
                // MetafileUtil.emptyData() if inflation throws; 0xFE keeps the bytes unchanged;
                // any other value throws IllegalStateException.
                int method = source.readByte() & 0xFF;
                source.readByte();
                byte[] bytes = source.readBytes(length);
                switch (method)
                {
                    case 0x00:
                        try
                        {
                            bytes = StringEscaper.inflate(size,
                                1, bytes);
                        }
                        catch (Exception ex) { bytes = MetafileUtil.emptyData(); }
                        break;
                    case 0xFE:
                        break;
                    default:
                        throw new IllegalStateException("Invalid metafile compression method.");
                }
                // Bytes that MetafileUtil recognises as compressed are further decompressed using
                // the bounds read above.
                result = MetafileUtil.isCompressed(bytes)
                    ? MetafileUtil.decompress(bytes, bounds) : bytes;
            }
            data = result;
        }
        return data;
    }


    /**
     * Creates a new instance of the {@code MetafileRecord} class.
     */
    public MetafileRecord() { }

    /**
     * Creates a new instance of the {@code MetafileRecord} class.
     *
     * @param headerBlock  a header block of this record.
     */
    public MetafileRecord(DataBlock headerBlock)
    {
        super(headerBlock);
    }

    /**
     * Gets the record type of this record.
     */
    @Override
    public final int getRecordType()
    {
        return 255;
    }

    /**
     * Reads metafile data from the binary stream.
     *
     * @param s  the binary stream.
     */
    @Override
    public final void readFrom(RawSource s)
    {
        int start = (int)s.stream.getPosition();
        this.headerBlock = new DataBlock(s.readBytes(16));
        // Bit 0 of the header flags means a second 16-byte block follows the first.
        if ((header.flags & 1) != 0)
            this.extraBlock = new DataBlock(s.readBytes(16));

        int dataStart = (int)s.stream.getPosition();
        // Only the source and the payload start are kept; the payload itself is left in the
        // stream.
        metafileHeader = new ParsedDocument(10);
        metafileHeader.payload = s;
        metafileHeader.count = dataStart;
        // Skips to the record end measured from its start, so the next record reads correctly
        // whether or not getData is ever called.
        s.stream.seek(start + header.length);
    }

    /**
     * Writes metafile data to the binary stream of the output context.
     *
     * @param target  the output context being written.
     */
    @Override
    public final void writeTo(FontSpecHolder target)
    {
        // Uses the data field as it stands, not getData.
        byte[] bytes = MetafileUtil.prepareData(data);

        writeHeader(target);
        target.writeInt(bytes.length);
        MetafileHeader bounds = MetafileUtil.buildHeader(data);
        target.writeInt(bounds.left);
        target.writeInt(bounds.top);
        target.writeInt(bounds.getRight());
        target.writeInt(bounds.getBottom());
        target.writeInt(bounds.getWidth());
        target.writeInt(bounds.getHeight());
        WriteSettings settings = target.settings;
        // Deflates when settings are enabled or the prepared data exceeds 0x4000 (16384) bytes;
        // e.g. 20000 bytes are always deflated, 1000 bytes only with settings enabled.
        if ((settings != null && settings.enabled) || bytes.length > 0x4000)
        {
            StreamReader input = new StreamReader(bytes, true);
            StreamReader output = new StreamReader(0);
            StringEscaper.deflate(input, output, 1);
            target.writeInt(output.size());
            // Method byte 0x00 tells getData to inflate; the following byte is the one getData
            // skips.
            target.writeByte((byte)0x00);
            target.writeByte((byte)0xFE);
            byte[] buf = output.toByteArray();
            int size = output.size();
            target.target.writeAt(0, size, buf);
            output.close();
            input.close();
        }
        else
        {
            target.writeInt(bytes.length);
            // Method byte 0xFE tells getData to use the bytes unchanged.
            target.writeByte((byte)0xFE);
            target.writeByte((byte)0xFE);
            RawSource out = target.target;
            out.stream.write(bytes, 0, bytes.length);
        }
    }
}
