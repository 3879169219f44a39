/*
 * Decodes fixed-layout binary records from a RawSource, with kind choosing the layout. readRecord
 * reads fields for kinds 0 to 8 in the exact byte order of each layout and hands every other kind
 * to RecordBase. Kind 1 gives a ListRecord, 0 a DocumentRecord, 4 a ShapeAnchor, and the rest
 * small value holders. The one-argument constructor passes RecordBase a number that equals the
 * bytes read by kinds 1, 7 and 0. The ByteSource constructor also wraps its source in a TextProbe
 * kept in input.
 */
package document.model;

import app.io.RawSource;
import app.io.StringUtils;
import app.io.TableWidth;
import support.ByteSource;
import support.TextProbe;

public final class RecordReader extends RecordBase {
    public final int kind;

    public RecordReader(final int x) {
        // 12 is 4 shorts and 1 int for kind 1, 6 is 3 shorts for kind 7, and 30 is 20 bytes, 3
        // shorts and 1 int for kind 0. Every other kind also gets 30.
        super((x == 1) ? 12 : ((x == 7) ? 6 : 30), 0);
        kind = x;
    }

    public RecordReader(final int x, final int kind) {
        super(x, 0);
        this.kind = kind;
    }

    /**
     * Set only by the ByteSource constructor and null after any other.
     */
    public TextProbe input;

    /**
     * A reader of the records that the handler does not take itself (RecordParser's sub-parser).
     */
    public RecordReader(final RecordHandler handler, final Object source, final int offset) {
        this(0);
    }

    /**
     * Reads the records of a spreadsheet stream; the probe over the source is kept in input.
     */
    public RecordReader(final ByteSource source) {
        // Kind 0, so readRecord decodes the DocumentRecord layout.
        this(0);
        input = new TextProbe(source);
    }

    @Override
    public RecordValue readRecord(final RawSource in) {
        // The read order is the byte layout, so even values kept in unused locals must still be
        // read to advance the stream.
        switch (kind) {
            case 1:
                final ListRecord listRecord = new ListRecord(0);
                // format, index and flags are consumed but not stored; the fourth short is the
                // value, and a trailing int is skipped.
                final short format = in.readShort();
                final short index = in.readShort();
                final short flags = in.readShort();
                listRecord.value = in.readShort();
                in.readInt();
                return listRecord;
            case 0:
                final DocumentRecord documentRecord = new DocumentRecord();
                documentRecord.width = TableWidth.DEFAULT;
                // The layout is a 20-byte signature, a marker, two padding shorts and an int
                // length.
                documentRecord.signature = FormulaUtil.readBytes(in, 20);
                final short marker1 = in.readShort();
                documentRecord.marker = marker1;
                final short pad1 = in.readShort();
                final short pad2 = in.readShort();
                final var length = in.readInt();
                documentRecord.length = length;
                return documentRecord;
            case 2:
                final PropertyRecord propertyRecord = new PropertyRecord();
                // The fields take 22 bytes: two ints, a short whose non-zero value sets closed,
                // then three more ints.
                propertyRecord.startX = in.readInt();
                propertyRecord.startY = in.readInt();
                final short closedFlag = in.readShort();
                propertyRecord.closed = (closedFlag != 0);
                propertyRecord.endX = in.readInt();
                propertyRecord.endY = in.readInt();
                propertyRecord.weight = in.readInt();
                return propertyRecord;
            case 3:
                final ColorRecord colorRecord = new ColorRecord();
                colorRecord.red = in.readShort();
                colorRecord.green = in.readShort();
                colorRecord.blue = in.readShort();
                return colorRecord;
            case 4:
                final ShapeAnchor sectionRecord = new ShapeAnchor();
                sectionRecord.shapeId = in.readInt();
                sectionRecord.left = in.readInt();
                sectionRecord.top = in.readInt();
                sectionRecord.right = in.readInt();
                sectionRecord.bottom = in.readInt();
                // Bit 0 is header, bits 1–2 bx, 3–4 by, 5–8 wr, 9–12 wrk, 13 rcaSimple and 15
                // anchorLock. Example: 0x0023 gives header true, bx 1, by 0 and wr 1. The short is
                // signed, but its promotion to int keeps bit 15, so the 0x8000 mask still works.
                final short bits = in.readShort();
                final boolean header = (bits & 0x1) != 0x0;
                sectionRecord.header = header;
                final var bx = (bits & 0x6) >> 1;
                sectionRecord.bx = bx;
                final var by = (bits & 0x18) >> 3;
                sectionRecord.by = by;
                final var wr = (bits & 0x1E0) >> 5;
                sectionRecord.wr = wr;
                final var wrk = (bits & 0x1E00) >> 9;
                sectionRecord.wrk = wrk;
                final boolean rcaSimple = (bits & 0x2000) != 0x0;
                sectionRecord.rcaSimple = rcaSimple;
                final boolean anchorLock = (bits & 0x8000) != 0x0;
                sectionRecord.anchorLock = anchorLock;
                final var count = in.readInt();
                sectionRecord.count = count;
                StringUtils.trace("(fHdr:{0}, bx: {1}, by: {2}, wr: {3}, wrk: {4}, fRcaSimple: {5}, fAnchorLock: {6})", header, bx, by, wr, wrk, rcaSimple, anchorLock);
                return sectionRecord;
            case 5:
                final FlagRecord flagRecord = new FlagRecord();
                final short marker2 = in.readShort();
                flagRecord.flag = (marker2 != 0);
                return flagRecord;
            case 6:
                final ShortPair shortPair = new ShortPair();
                // Masking with 0xFFFF reads unsigned: a stored 0xFFFF gives 65535 instead of −1.
                // The second short stays signed.
                shortPair.startValue = in.readShort() & 0xFFFF;
                shortPair.endValue = in.readShort();
                return shortPair;
            case 7:
                final ShortTriple shortTriple = new ShortTriple();
                // The first two values are unsigned and the third is signed.
                final var unsignedValue1 = in.readShort() & 0xFFFF;
                shortTriple.first = unsignedValue1;
                final var unsignedValue2 = in.readShort() & 0xFFFF;
                shortTriple.second = unsignedValue2;
                final var signedValue3 = in.readShort();
                shortTriple.third = signedValue3;
                return shortTriple;
            case 8:
                final IndexRecord indexRecord = new IndexRecord();
                // Both values are read as unsigned.
                final var first = in.readShort() & 0xFFFF;
                indexRecord.first = first;
                final var second = in.readShort() & 0xFFFF;
                indexRecord.second = second;
                return indexRecord;
            default:
                return super.readRecord(in);
        }
    }

}
