/*
 * Serializes one fixed-size record as a short type code, an int offset, a short flags word and an
 * int size, in that order; parent is not written.
 */
package document.model;

import app.io.RawSource;

public final class FixedRecord implements RecordValue {
    public ParentRecord parent;
    public short typeCode;
    public int offset;
    public short flags;
    public int size;

    @Override
    public final void write(RawSource stream) {
        stream.writeShort(typeCode);
        stream.writeInt(offset);
        stream.writeShort(flags);
        stream.writeInt(this.size);
    }
}
