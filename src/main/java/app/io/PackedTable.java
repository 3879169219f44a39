/*
 * Holds one of several unrelated payloads in three untyped slots (table, data and count), and the
 * kind field decides which layout applies. With kind 3 it is a packed list of byte strings: a
 * 16-bit count, one byte giving the offset width, count+1 one-based offsets, then the joined body.
 * read parses that form, the list constructor builds it, write emits it, getEntry slices one entry
 * from it and encodedSize predicts its length. With kind 1 the table slot holds a reader, and
 * readHeader parses a "ttcf" header into count and an int array of offsets in data. Kinds 4 and up
 * keep flattened coordinate arrays in table and a curve object in data, and lookup rebuilds one
 * point by masking every entry.
 */
package app.io;

import java.util.ArrayList;
import document.model.ByteSource;

/**
 * getSize and lookup are the overridden members; every other method serves the packed list or the
 * header parsing, and each one casts the slots without checking kind first.
 */
public final class PackedTable implements SpacingRule {

    /**
     * Both shared instances come from the int constructor, so their kind is 0 and only their count
     * differs (2 and 3); getSize returns that count for them.
     */
    public static final PackedTable typeTwo = new PackedTable(2);
    public static final PackedTable typeThree = new PackedTable(3);
    /**
     * read and the list constructor set 3, the reader constructor sets 1, the int constructor sets
     * 0, and lookup switches on 4 through 28, with every other value taking its last branch.
     */
    public final int kind;
    // Type 1 is reader

    public Object table;
    /**
     * For kind 3 this is the joined entry body, and table is an int array of count+1 one-based
     * offsets into it. For kind 1 after readHeader it is the int array of offsets, and table is
     * the reader. For the lookup kinds it is the curve handed to the point.
     */
    public Object data;
    /**
     * read and the list constructor set this from their input and readHeader sets it from the
     * stream; lookup walks exactly this many entries.
     */
    public int count;

    /**
     * Predicts the byte length write produces for count entries and a body of bodySize bytes.
     * Offsets run from 1 to bodySize+1, so the width comes from k = bodySize+1: one byte below
     * 256, two below 65536, three below 16777216, else four. Example: count 3 and body 300 give k
     * 301, width 2, size 2+1+4*2+300 = 311.
     */
    public static int encodedSize(int count, int bodySize) {
        // An empty list is only its two-byte count, which matches the early return in write.
        if (count == 0) {
            return 2;
        }

        int offsetSize = 2;
        int k = bodySize + 1;

        if (k < 256) {
            offsetSize = 1;
        } else if (k >= 65536) {
            offsetSize = k < 16777216 ? 3 : 4;
        }

        // Two bytes of count, one width byte, count+1 offsets and the body; count 2 with a 10-byte
        // body gives width 1 and 2+1+3+10 = 16.
        return 2 + 1 + (count + 1) * offsetSize + bodySize;
    }

    /**
     * Parses the packed form from the source's reader in the same order write emits it; the
     * parameter is named writer but is only read from.
     */
    public static PackedTable read(ByteSource writer) {
        PackedTable pacTable = new PackedTable(3, (byte) 0);

        // The count is read as unsigned 16-bit, so it ranges from 0 to 65535.
        pacTable.count = writer.reader.readUnsignedShort() & 0xffff;

        // With no entries no width byte follows, so both arrays are set empty and reading stops
        // here.
        if (pacTable.count == 0) {
            pacTable.data = new byte[0];
            pacTable.table = new int[0];

            return pacTable;
        }

        // The width byte decides how each of the count+1 offsets is read; any value outside 1 to 4
        // throws in the switch below.
        short offsetSize = (short) (writer.reader.stream.readByte() & 0xff);
        int[] offsetArr = new int[pacTable.count + 1];

        for (int i = 0; i < offsetArr.length; i++) {
            int offset;
            WrappedSource reader = writer.reader;

            switch (offsetSize) {
                case 1:
                    offset = reader.stream.readByte() & 0xff;

                    break;
                case 2:
                    offset = reader.readUnsignedShort() & 0xffff;

                    break;
                case 3:
                    offset = reader.readUInt24();

                    break;
                case 4:
                    // The mask takes the 32-bit value as unsigned in a long before it is narrowed
                    // to int.
                    offset = (int) (reader.readInt32() & 4294967295L);

                    break;
                default:
                    throw new IllegalStateException("Unexpected offset size.");
            }

            offsetArr[i] = offset;
        }

        pacTable.table = offsetArr;
        // Offsets are one-based, so the last offset minus one is the body length; offsets 1, 3, 4
        // mean a 3-byte body.
        pacTable.data = writer.readBytes(offsetArr[pacTable.count] - 1);

        return pacTable;
    }

    /**
     * The byte argument is never read; table, data and count keep their defaults until the caller
     * fills them, as read does.
     */
    public PackedTable(int kind, byte unused) {
        this.kind = kind;
    }

    /**
     * readHeader casts table back to this reader, so that method needs an instance built here.
     */
    public PackedTable(WrappedSource reader) {
        this.kind = 1;
        this.table = reader;
    }

    /**
     * Only count is set; with kind 0, getSize returns that count.
     */
    public PackedTable(int count) {
        this.kind = 0;
        this.table = null;
        this.data = null;
        this.count = count;
    }

    /**
     * Builds the packed form from a list whose elements are cast to byte arrays. Example: entries
     * "ab" and "c" give offsets 1, 3, 4 and body "abc".
     */
    public PackedTable(ArrayList table) {
        this.kind = 3;

        // An empty list gives the same empty state read produces for a zero count.
        if (table.size() == 0) {
            this.data = new byte[0];
            this.table = new int[0];
            this.count = 0;
        } else {
            // Each entry's end offset is taken from the stream size after its bytes are written,
            // so the offsets follow the running body length.
            StreamReader stream = new StreamReader(0);

            try {
                this.count = table.size();
                this.table = new int[this.count + 1];

                int[] arr = (int[]) this.table;
                // The first entry starts at offset 1, not 0, keeping the one-based form read and
                // getEntry expect.
                arr[0] = 1;

                for (int i = 0; i < this.count; i++) {
                    byte[] bt = (byte[]) table.get(i);
                    stream.write(bt, 0, bt.length);

                    arr = (int[]) this.table;
                    // Plus one keeps the offset one-based; after "ab" the size is 2, so the next
                    // entry starts at 3.
                    arr[i + 1] = stream.size() + 1;
                }

                this.data = stream.toByteArray();
            } finally {
                // Closing in finally also runs when an element is not a byte array and the cast
                // throws.
                stream.close();
            }
        }
    }

    /**
     * Stores the arguments straight into the slots for the lookup kinds: group becomes kind,
     * keyExchange the curve in data, groupCount the entry count and fn the flattened coordinate
     * array in table.
     */
    public PackedTable(Metadata keyExchange, int groupCount, Object fn, int group) {
        this.kind = group;
        this.data = keyExchange;
        this.count = groupCount;
        this.table = fn;
    }

    /**
     * True only for count 1 or 4; kind is not consulted.
     */
    public boolean isSparse() {
        return count == 1 || count == 4;
    }

    /**
     * Emits count, width byte, offsets and body, mirroring read, so the number of bytes written
     * equals encodedSize for the same count and body length.
     */
    public void write(ParseContext context) {
        DataWriter writer;
        // Only the low 16 bits of count go out, matching the unsigned 16-bit read.
        int unsignedShort = ((int) new Integer(this.count).shortValue()) & 0xffff;
        ((DataWriter) context.writer).writeUInt16(unsignedShort);

        // Zero entries write only the count, which is all read consumes before its own early
        // return.
        if (this.count == 0) {
            return;
        }

        // Same width rule as encodedSize, based on body length plus one, because the last
        // one-based offset equals that value.
        int k = ((byte[]) data).length + 1;
        int offSize = k < 256 ? 1 : k < 65536 ? 2 : k < 16777216 ? 3 : 4;

        if (offSize < 0 || offSize > 4) {
            throw new IllegalStateException("Invalid offset.");
        }

        writer = (DataWriter) context.writer;
        writer.writeByte((byte) offSize);

        // All count+1 offsets are written, including the final end offset that read uses to size
        // the body.
        for (int offset : (int[]) this.table) {
            switch (offSize) {
                case 1:
                    // The byte cast keeps the low eight bits; width 1 is chosen only when every
                    // offset is below 256.
                    writer.writeByte((byte) offset);

                    break;
                case 2:
                    writer.writeUInt16(offset);

                    break;
                case 3:
                    writer.writeUInt24(offset);

                    break;
                case 4:
                    writer.writeUInt32(offset);

                    break;
                default:
                    throw new IllegalStateException("Unexpected offset size.");
            }
        }

        // The body goes last and through the context rather than the local writer.
        context.writeBytes((byte[]) this.data);
    }

    /**
     * Slices entry i from the body using the one-based offsets: the start is table[i]-1 and the
     * length is table[i+1]-table[i]. With offsets 1, 3, 4, index 1 gives start 2 and length 1.
     */
    public byte[] getEntry(int i) {
        // Indexes below 0 or at count and above throw, so table[i+1] always lies within the
        // count+1 offsets.
        if (i < 0 || i >= this.count) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: index");
        }

        int[] arr = (int[]) this.table;
        int offset = arr[i];
        int pos = offset - 1;

        arr = (int[]) this.table;
        int length = arr[i + 1] - offset;
        byte[] result = new byte[length];

        // Bytes are copied into a new array, so changing the result leaves the body untouched.
        for (int k = 0; k < length; k++) {
            result[k] = ((byte[]) this.data)[pos + k];
        }

        return result;
    }

    /**
     * Reads a collection header through the wrapped reader. It returns false on a wrong tag, an
     * unknown version or a non-positive count, and returns true after the offsets are stored.
     */
    public boolean readHeader() {
        WrappedSource reader = (WrappedSource) this.table;

        // Seeking to the start makes the result independent of where earlier reads left the
        // stream.
        reader.stream.source.seek(0L);
        String tag = new String(reader.readBytes(4));
        boolean isValid = "ttcf".equals(tag);

        if (!isValid) {
            return false;
        }

        int version = reader.readInt();

        // Only 65536 and 131072 are accepted; any other version returns false before count is
        // touched.
        if (version != 65536 && version != 131072) {
            return false;
        }

        // count is read as a signed int, so a value with the top bit set comes out negative and
        // the next check rejects it.
        this.count = reader.readInt();

        if (this.count <= 0) {
            return false;
        }

        // One 32-bit offset is read per entry, gathered in a list and then copied to the int array
        // stored in data.
        ArrayList<Integer> offsets = new ArrayList<Integer>();

        for (int i = 0; i < this.count; i++) {
            offsets.add(reader.readInt32());
        }

        int[] offsetArr = new int[offsets.size()];

        for (int i = 0; i < offsetArr.length; i++) {
            offsetArr[i] = offsets.get(i);
        }

        this.data = offsetArr;

        // The 131072 header has three more 32-bit fields; they are read and discarded so the
        // reader ends just past the header.
        if (131072 == version) {
            reader.readInt32();
            reader.readInt32();
            reader.readInt32();
        }

        return true;
    }

    /**
     * Kind 3 reports its encoded byte length from count and body length; every other kind reports
     * count.
     */
    @Override
    public int getSize() {
        switch (kind) {
            case 3:
                return encodedSize(this.count, ((byte[]) this.data).length);
            default:
                return this.count;
        }
    }

    // Every entry is visited and masked, so the selected index does not change the work done.
    @Override
    public Point3 lookup(int index) {
        // Rebuilds the point at index by XOR-accumulating every entry's limbs under a mask that is
        // all ones only for the matching entry, so only that entry's values survive. table holds
        // entries back to back, each as n x limbs then n y limbs, so the stride is 2n.
        switch (kind) {
            case 4: {
                long[] xs = new long[9];
                long[] ys = new long[9];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    // For i equal to index, (i^index)-1 is -1, and shifting right by 31 keeps -1,
                    // all ones. For other i with a non-negative index the value is 0 or more and
                    // the shift gives 0. Widening -1 to long sets all 64 bits. An index matching
                    // no entry yields all-zero coordinates.
                    long mask = (i ^ index) - 1 >> 31;

                    // With nine limbs per coordinate, the x limbs sit at offset to offset+8 and
                    // the y limbs at offset+9 to offset+17.
                    for (int k = 0; k < 9; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 9 + k] & mask;
                    }

                    // Moves past this entry's 18 values to the start of the next.
                    offset += 18;
                }

                LongElement9 x = new LongElement9(xs);
                LongElement9 y = new LongElement9(ys);

                // The trailing integer is 0 here and rises by one per case, reaching 17 at kind
                // 21.
                return new CurvePoint((LongCurve9) this.data, x, y, 0);
            }
            // Same nine-limb layout as kind 4, but data is cast to Theme2 and the trailing integer
            // is 1.
            case 5: {
                long[] xs = new long[9];
                long[] ys = new long[9];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 9; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 9 + k] & mask;
                    }

                    offset += 18;
                }

                LongElement9 x = new LongElement9(xs);
                LongElement9 y = new LongElement9(ys);

                return new CurvePoint((Theme2) this.data, x, y, 1);
            }
            // Seven limbs per coordinate, stride 14; kinds 6 and 7 differ only in the trailing
            // integer.
            case 6: {
                long[] xs = new long[7];
                long[] ys = new long[7];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 7; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 7 + k] & mask;
                    }

                    offset += 14;
                }

                LongElement7 x = new LongElement7(xs);
                LongElement7 y = new LongElement7(ys);

                return new CurvePoint((Theme2) this.data, x, y, 2);
            }
            case 7: {
                long[] xs = new long[7];
                long[] ys = new long[7];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 7; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 7 + k] & mask;
                    }

                    offset += 14;
                }

                LongElement7 x = new LongElement7(xs);
                LongElement7 y = new LongElement7(ys);

                return new CurvePoint((Theme2) this.data, x, y, 3);
            }
            // Five limbs per coordinate, stride 10, shared by kinds 8 and 9.
            case 8: {
                long[] xs = new long[5];
                long[] ys = new long[5];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 5; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 5 + k] & mask;
                    }

                    offset += 10;
                }

                LongElement5 x = new LongElement5(xs);
                LongElement5 y = new LongElement5(ys);

                return new CurvePoint((Theme2) this.data, x, y, 4);
            }
            case 9: {
                long[] xs = new long[5];
                long[] ys = new long[5];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 5; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 5 + k] & mask;
                    }

                    offset += 10;
                }

                LongElement5 x = new LongElement5(xs);
                LongElement5 y = new LongElement5(ys);

                return new CurvePoint((Theme2) this.data, x, y, 5);
            }
            // Four limbs per coordinate, stride 8; kinds 10 to 14 share this layout but wrap the
            // limbs in different element types.
            case 10: {
                long[] xs = new long[4];
                long[] ys = new long[4];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 4; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 4 + k] & mask;
                    }

                    offset += 8;
                }

                LongElement4a x = new LongElement4a(xs);
                LongElement4a y = new LongElement4a(ys);

                return new CurvePoint((Theme2) this.data, x, y, 6);
            }
            case 11: {
                long[] xs = new long[4];
                long[] ys = new long[4];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 4; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 4 + k] & mask;
                    }

                    offset += 8;
                }

                LongElement4b x = new LongElement4b(xs);
                LongElement4b y = new LongElement4b(ys);

                return new CurvePoint((Theme2) this.data, x, y, 7);
            }
            case 12: {
                long[] xs = new long[4];
                long[] ys = new long[4];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 4; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 4 + k] & mask;
                    }

                    offset += 8;
                }

                LongElement4b x = new LongElement4b(xs);
                LongElement4b y = new LongElement4b(ys);

                return new CurvePoint((Theme2) this.data, x, y, 8);
            }
            case 13: {
                long[] xs = new long[4];
                long[] ys = new long[4];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 4; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 4 + k] & mask;
                    }

                    offset += 8;
                }

                LongElement4c x = new LongElement4c(xs);
                LongElement4c y = new LongElement4c(ys);

                return new CurvePoint((Theme2) this.data, x, y, 9);
            }
            case 14: {
                long[] xs = new long[4];
                long[] ys = new long[4];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 4; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 4 + k] & mask;
                    }

                    offset += 8;
                }

                LongElement4c x = new LongElement4c(xs);
                LongElement4c y = new LongElement4c(ys);

                return new CurvePoint((Theme2) this.data, x, y, 10);
            }
            // Three limbs per coordinate, stride 6; kinds 15 to 17 use LongElement3a and kinds 18
            // and 19 use LongElement3b.
            case 15: {
                long[] xs = new long[3];
                long[] ys = new long[3];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 3; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 3 + k] & mask;
                    }

                    offset += 6;
                }

                LongElement3a x = new LongElement3a(xs);
                LongElement3a y = new LongElement3a(ys);

                return new CurvePoint((Theme2) this.data, x, y, 11);
            }
            case 16: {
                long[] xs = new long[3];
                long[] ys = new long[3];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 3; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 3 + k] & mask;
                    }

                    offset += 6;
                }

                LongElement3a x = new LongElement3a(xs);
                LongElement3a y = new LongElement3a(ys);

                return new CurvePoint((Theme2) this.data, x, y, 12);
            }
            case 17: {
                long[] xs = new long[3];
                long[] ys = new long[3];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 3; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 3 + k] & mask;
                    }

                    offset += 6;
                }

                LongElement3a x = new LongElement3a(xs);
                LongElement3a y = new LongElement3a(ys);

                return new CurvePoint((Theme2) this.data, x, y, 13);
            }
            case 18: {
                long[] xs = new long[3];
                long[] ys = new long[3];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 3; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 3 + k] & mask;
                    }

                    offset += 6;
                }

                LongElement3b x = new LongElement3b(xs);
                LongElement3b y = new LongElement3b(ys);

                return new CurvePoint((Theme2) this.data, x, y, 14);
            }
            case 19: {
                long[] xs = new long[3];
                long[] ys = new long[3];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 3; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 3 + k] & mask;
                    }

                    offset += 6;
                }

                LongElement3b x = new LongElement3b(xs);
                LongElement3b y = new LongElement3b(ys);

                return new CurvePoint((Theme2) this.data, x, y, 15);
            }
            // Two limbs per coordinate, stride 4, the smallest of the long layouts.
            case 20: {
                long[] xs = new long[2];
                long[] ys = new long[2];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 2; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 2 + k] & mask;
                    }

                    offset += 4;
                }

                LongElement2 x = new LongElement2(xs);
                LongElement2 y = new LongElement2(ys);

                return new CurvePoint((Theme2) this.data, x, y, 16);
            }
            case 21: {
                long[] xs = new long[2];
                long[] ys = new long[2];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    long mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 2; k++) {
                        xs[k] ^= ((long[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((long[]) this.table)[offset + 2 + k] & mask;
                    }

                    offset += 4;
                }

                LongElement2 x = new LongElement2(xs);
                LongElement2 y = new LongElement2(ys);

                return new CurvePoint((Theme2) this.data, x, y, 17);
            }
            // From here the table slot is an int array, and the curve and point types change; the
            // masking works as before with int limbs.
            case 22: {
                int[] xs = new int[17];
                int[] ys = new int[17];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    // The int mask is all ones only when i equals index, as in the long cases, and
                    // needs no widening.
                    int mask = (i ^ index) - 1 >> 31;

                    // Seventeen limbs each for x and y, stride 34.
                    for (int k = 0; k < 17; k++) {
                        xs[k] ^= ((int[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((int[]) this.table)[offset + 17 + k] & mask;
                    }

                    offset += 34;
                }

                IntElement17 x = new IntElement17(xs);
                IntElement17 y = new IntElement17(ys);

                return new IntCurvePoint((IntCurve17) this.data, x, y, 0);
            }
            // Twelve limbs per coordinate, stride 24, with data cast to ChartLayout.
            case 23: {
                int[] xs = new int[12];
                int[] ys = new int[12];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    int mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 12; k++) {
                        xs[k] ^= ((int[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((int[]) this.table)[offset + 12 + k] & mask;
                    }

                    offset += 24;
                }

                IntElement12 x = new IntElement12(xs);
                IntElement12 y = new IntElement12(ys);

                return new IntCurvePoint((ChartLayout) this.data, x, y, 1);
            }
            // Eight limbs per coordinate, stride 16; kinds 24 and 25 differ in element and curve
            // types.
            case 24: {
                int[] xs = new int[8];
                int[] ys = new int[8];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    int mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 8; k++) {
                        xs[k] ^= ((int[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((int[]) this.table)[offset + 8 + k] & mask;
                    }

                    offset += 16;
                }

                ContextHolder x = new ContextHolder(xs);
                ContextHolder y = new ContextHolder(ys);

                return new IntCurvePoint((CurveF) this.data, x, y, 2);
            }
            case 25: {
                int[] xs = new int[8];
                int[] ys = new int[8];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    int mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 8; k++) {
                        xs[k] ^= ((int[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((int[]) this.table)[offset + 8 + k] & mask;
                    }

                    offset += 16;
                }

                IntElement8b x = new IntElement8b(xs);
                IntElement8b y = new IntElement8b(ys);

                return new IntCurvePoint((CurveG) this.data, x, y, 3);
            }
            // Seven limbs per coordinate, stride 14; kinds 26 and 27 differ in element and curve
            // types.
            case 26: {
                int[] xs = new int[7];
                int[] ys = new int[7];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    int mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 7; k++) {
                        xs[k] ^= ((int[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((int[]) this.table)[offset + 7 + k] & mask;
                    }

                    offset += 14;
                }

                IntElement7a x = new IntElement7a(xs);
                IntElement7a y = new IntElement7a(ys);

                return new IntCurvePoint((CurveH) this.data, x, y, 4);
            }
            case 27: {
                int[] xs = new int[7];
                int[] ys = new int[7];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    int mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 7; k++) {
                        xs[k] ^= ((int[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((int[]) this.table)[offset + 7 + k] & mask;
                    }

                    offset += 14;
                }

                IntElement7b x = new IntElement7b(xs);
                IntElement7b y = new IntElement7b(ys);

                return new IntCurvePoint((CurveI) this.data, x, y, 5);
            }
            // Six limbs per coordinate, stride 12, the same layout the fallback below reads.
            case 28: {
                int[] xs = new int[6];
                int[] ys = new int[6];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    int mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 6; k++) {
                        xs[k] ^= ((int[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((int[]) this.table)[offset + 6 + k] & mask;
                    }

                    offset += 12;
                }

                IntElement6a x = new IntElement6a(xs);
                IntElement6a y = new IntElement6a(ys);

                return new IntCurvePoint((CurveJ) this.data, x, y, 6);
            }
            // Every kind not matched above lands here, including 29 and any value below 4, and is
            // read as six int limbs with data cast to CurveC.
            default: {
                int[] xs = new int[6];
                int[] ys = new int[6];
                int offset = 0;

                for (int i = 0; i < this.count; i++) {
                    int mask = (i ^ index) - 1 >> 31;

                    for (int k = 0; k < 6; k++) {
                        xs[k] ^= ((int[]) this.table)[offset + k] & mask;
                        ys[k] ^= ((int[]) this.table)[offset + 6 + k] & mask;
                    }

                    offset += 12;
                }

                IntElement6b x = new IntElement6b(xs);
                IntElement6b y = new IntElement6b(ys);

                // The trailing integer 7 ends the int series, which started at 0 for kind 22.
                return new IntCurvePoint((CurveC) this.data, x, y, 7);
            }
        }
    }
}
