/*
 * Holds one 128-byte directory record of a structured storage file and converts it to and from a
 * RawSource. The record is a 64-byte name field followed by the name length, object type, colour
 * flag, left, right and child ids, a 16-byte class id, state bits, two 64-bit times, the start
 * sector, a 32-bit size and four zero bytes.
 */
package app.io;

public final class DirectoryEntry {
    public BufferReader clsid;
    public int colorFlag;
    public boolean sizeSet;
    public int leftSibling;
    public int rightSibling;
    public int childId;
    public long creationTime;
    public long modifiedTime;

    public int startSector;
    public int stateBits;
    public int objectType;
    public String name;
    public long size;

    /**
     * Sibling and child ids of -1 are written by write as all 32 bits set, since the mask to long
     * keeps every bit.
     */
    public DirectoryEntry() {
        this.objectType = 0;
        this.colorFlag = 1;
        this.leftSibling = -1;
        this.rightSibling = -1;
        this.childId = -1;
        this.clsid = BufferReader.EMPTY;
    }

    /**
     * Writes exactly 128 bytes in field order, starting with the zero-padded 64-byte name field;
     * names that encode to more than 62 bytes are refused so that the terminator still fits.
     */
    public final void write(RawSource output) {
        final byte[] entryData = new byte[64];
        String entryName = this.name;
        short entryNameLength = 0;
        if (StringUtils.isPresent(entryName)) {
            byte[] bytes = Charset.ofCodePage(1200).encode(entryName);
            if (bytes.length > 62) {
                throw new IllegalStateException(StringUtils.format("The name '{0}' is too long for writing to structured storage.", entryName));
            }
            ArrayUtils.copy(bytes, 0, entryData, 0, bytes.length);
            // Stored length includes the two-byte terminator
            entryNameLength = (short) (bytes.length + 2);
        }
        SeekableStream stream = output.stream;
        stream.write(entryData, 0, 64);
        output.writeShort(entryNameLength);
        output.writeByte((byte) this.objectType);
        output.writeByte((byte) this.colorFlag);
        output.writeInt((int) (this.leftSibling & 0xFFFFFFFFL));
        output.writeInt((int) (this.rightSibling & 0xFFFFFFFFL));
        output.writeInt((int) (this.childId & 0xFFFFFFFFL));
        final byte[] clsidBytes = this.clsid.toBytes();
        // Exactly 16 bytes are written, so the class id must supply at least that many.
        stream.write(clsidBytes, 0, 16);
        output.writeInt((int) (this.stateBits & 0xFFFFFFFFL));
        output.writeLong(this.creationTime);
        output.writeLong(this.modifiedTime);
        output.writeInt((int) (this.startSector & 0xFFFFFFFFL));
        // Only the low 32 bits of size are written; the final zero int pads the record to 128
        // bytes.
        output.writeInt((int) this.size);
        output.writeInt(0);
    }

    /**
     * Storage entries get object type 5 and start sector -1; all other entries get type 1 and
     * start sector 0.
     */
    public DirectoryEntry(final String name, final boolean isStorage, final BufferReader clsid) {
        this();
        this.name = name;
        this.objectType = (isStorage ? 5 : 1);
        this.clsid = clsid;
        this.startSector = (isStorage ? -1 : 0);
    }

    /**
     * Reads one record from the stream's current position. It does not run the no-argument
     * constructor, so any field left unread keeps Java's default of 0, false or null, not -1 or
     * the empty class id.
     */
    public DirectoryEntry(RawSource input) {
        final int entryOffset = (int) input.stream.position();
        final byte[] entryData = input.readBytes(64);
        // A short read returns with no field filled in.
        if (entryData.length < 64) {
            return;
        }
        int entryNameLength = input.readUnsignedShort() & 0xFFFF;
        // A name length above 64 cannot fit in the name field, so the entry is left empty, with
        // the stream just after the length field.
        if (entryNameLength > 64) {
            return;
        }
        if (entryNameLength > 0) {
            if (entryNameLength > entryData.length) {
                throw new IllegalStateException("The structured storage seems to be corrupt.");
            }
            Charset ofCodePage = Charset.ofCodePage(1200);
            // The two terminator bytes are left out of the decoded name.
            this.name = ofCodePage.decode(0, entryNameLength - 2, entryData);
        }
        this.objectType = (input.readUnsignedByte() & 0xFF);
        if (this.objectType == 0) {
            // Unused entry: skip the whole 128-byte record
            input.stream.seek(entryOffset + 128);
            return;
        }

        this.colorFlag = (input.readUnsignedByte() & 0xFF);
        this.leftSibling = input.readInt();
        this.rightSibling = input.readInt();
        this.childId = input.readInt();
        this.clsid = new BufferReader(input.readBytes(16));
        this.stateBits = input.readInt();
        this.creationTime = input.readLong();
        // When fewer than 20 bytes remain (modified time, start sector, size and the reserved
        // int), reading stops and those fields stay zero.
        if (!StringUtils.hasAvailable(input, 20)) {
            return;
        }
        this.modifiedTime = input.readLong();
        this.startSector = input.readInt();
        // Size is read as unsigned, so a stored 0xFFFFFFFF becomes 4294967295 rather than -1.
        this.size = (long) input.readInt() & 0xFFFFFFFFL;
        // The reserved int is consumed so the next record starts 128 bytes after this one.
        input.readInt();
    }
}
