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
        if (data == null && metafileHeader != null)
        {
            RawSource s = (RawSource)metafileHeader.payload;
            // The layout is: size, six header ints, stored length, method byte, one skipped byte,
            // then the bytes.
            s.stream.seek(metafileHeader.count);
            int l = s.readInt();
            MetafileHeader mfh = MetafileHeader.create(s.readInt(), s.readInt(),
                s.readInt(), s.readInt(), s.readInt(), s.readInt());
            int c = s.readInt();
            byte[] im = null;
            if (c > 0)
            {
                int mc = s.readByte() & 0xFF;
                s.readByte();
                byte[] td = s.readBytes(c);
                switch (mc)
                {
                    // Method 0x00 is deflated, and a failed inflate yields empty data instead of
                    // an exception. 0xFE is stored as is, and any other method throws.
                    case 0x00:
                        try
                        {
                            td = StringEscaper.inflate(l,
                                1, td);
                        }
                        catch (Exception ex) { td = MetafileUtil.emptyData(); }
                        break;
                    case 0xFE:
                        break;
                    default:
                        throw new IllegalStateException("Invalid metafile compression method.");
                }
                im = MetafileUtil.isCompressed(td)
                    ? MetafileUtil.decompress(td, mfh) : td;
            }
            data = im;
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
        // Only the position of the data is kept here. The stream is then moved to the end of the
        // record so the next record starts correctly.
        int sp = (int)s.stream.getPosition();
        this.headerBlock = new DataBlock(s.readBytes(16));
        // Flag bit 0 means a second 16-byte block follows the header.
        if ((header.flags & 1) != 0)
            this.extraBlock = new DataBlock(s.readBytes(16));

        int p = (int)s.stream.getPosition();
        metafileHeader = new ParsedDocument(10);
        metafileHeader.payload = s;
        metafileHeader.count = p;
        s.stream.seek(sp + header.length);
    }

    /**
     * Writes metafile data to the binary stream of the output context.
     *
     * @param target  the output context being written.
     */
    @Override
    public final void writeTo(FontSpecHolder target)
    {
        byte[] fdb = MetafileUtil.prepareData(data);

        writeHeader(target);
        target.writeInt(fdb.length);
        MetafileHeader mh = MetafileUtil.buildHeader(data);
        target.writeInt(mh.left);
        target.writeInt(mh.top);
        target.writeInt(mh.getRight());
        target.writeInt(mh.getBottom());
        target.writeInt(mh.getWidth());
        target.writeInt(mh.getHeight());
        WriteSettings so = target.settings;
        // The data is deflated when settings enable it or when it exceeds 0x4000 bytes. For
        // example, 20000 bytes is always compressed.
        if ((so != null && so.enabled) || fdb.length > 0x4000)
        {
            StreamReader ms = new StreamReader(fdb, true);
            StreamReader ost = new StreamReader(0);
            StringEscaper.deflate(ms, ost, 1);
            target.writeInt(ost.size());
            // The method byte comes first and the 0xFE byte second, which matches the order that
            // getData reads them.
            target.writeByte((byte)0x00);
            target.writeByte((byte)0xFE);
            byte[] buf = ost.toByteArray();
            int c = ost.size();
            target.target.writeAt(0, c, buf);
            ost.close();
            ms.close();
        }
        else
        {
            // Stored data writes its length twice, as the size and as the stored length.
            target.writeInt(fdb.length);
            target.writeByte((byte)0xFE);
            target.writeByte((byte)0xFE);
            RawSource out = target.target;
            out.stream.write(fdb, 0, fdb.length);
        }
    }
}
