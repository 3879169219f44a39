/*
 * Record for binary data whose payload is read lazily: readHeader parses the identifiers and flags
 * byte, notes where the payload lies in a DeferredBlock and seeks past the record. getData reads
 * the payload on first call and caches it, and write forces that load before emitting header,
 * flags and payload.
 */
package document.model;

import app.io.EmbeddedData;
import app.io.Guid;
import app.io.RawSource;
import app.io.SeekableStream;

public final class BinaryPart extends RecordBase
{
    public DeferredBlock rawInfo;
    public byte[] data;
    public int flags;
    
    public BinaryPart() {
    }
    
    @Override
    public final byte[] getData() {
        if (this.data == null) {
            final DeferredBlock rawInfo = this.rawInfo;
            if (rawInfo != null) {
                final RawSource rawSource = rawInfo.source;
                rawSource.stream.seek(rawInfo.offset);
                // Kind 7 payloads are read through EmbeddedData, others as raw bytes; the source
                // must still be readable at this point.
                if (rawInfo.kind == 7) {
                    this.data = EmbeddedData.read(rawSource, rawInfo.length);
                }
                else {
                    this.data = rawSource.readBytes(rawInfo.length);
                }
            }
        }
        return this.data;
    }
    
    @Override
    public final int getFlags() {
        return this.flags;
    }
    
    @Override
    public final void readHeader(final RawSource rawSource) {
        final int start = (int)rawSource.stream.position();
        this.uid = new Guid(rawSource.readBytes(16));
        if ((this.header.options & 0x1) != 0x0) {
            this.secondUid = new Guid(rawSource.readBytes(16));
        }
        this.flags = (rawSource.readByte() & 0xFF);
        final SeekableStream stream = rawSource.stream;
        // Payload length is the record length minus what was read: with no second id the header
        // part is 17 bytes, so a record length of 117 leaves 100.
        final int headerSize = (int)stream.position() - start;
        final int remaining = this.header.length - headerSize;
        final int dataStart = (int)stream.position();
        final int kind = this.getKind();
        final DeferredBlock rawInfo = new DeferredBlock();
        rawInfo.source = rawSource;
        rawInfo.offset = dataStart;
        rawInfo.length = remaining;
        rawInfo.kind = kind;
        this.rawInfo = rawInfo;
        // Seeking to the record's end leaves the stream at the next record whatever the payload's
        // size.
        stream.seek(start + this.header.length);
    }
    
    @Override
    public final void write(final RecordWriter writer) {
        this.getData();
        this.writeHeader(writer);
        writer.writeByte((byte)this.flags);
        if (this.getKind() == 7) {
            // Kind 7 data is written without its first 14 bytes.
            writer.output.writeRange(14, this.data.length - 14, this.data);
        }
        else {
            writer.output.writeAll(this.data);
        }
    }
    
    public BinaryPart(final Guid guid) {
        super(guid);
    }
}
