/*
 * Reads one indexed byte-string record. A one-byte slot selects an entry in a table at baseOffset,
 * the string is decoded, handed to the handler, and the stream returns past the slot byte.
 */
package document.model;

import app.io.RawSource;
import app.io.SeekableStream;

public final class LazyBlock extends BlockBase implements BlockReader {
    public RecordReader handler;

    @Override
    public final void readBlock(RawSource rawSource, int i, int i2) {
        ByteStringValue byteStringValue;
        // Masking with 255 makes the slot 0 to 255; slot 0 yields an empty value with no seek, and
        // e.g. slot 3 with baseOffset 100 seeks to 106.
        int slot = rawSource.readByte() & 255;
        SeekableStream stream = rawSource.stream;
        long position = stream.getPosition();
        try {
            if (slot == 0) {
                byteStringValue = new ByteStringValue();
            } else {
                stream.seek(0, this.baseOffset + (slot * 2));
                byteStringValue = ByteStringValue.readFrom(rawSource, true);
            }
            this.handler.onRecord(i, i2, byteStringValue);
        } finally {
            stream.seek(0, position);
        }
    }

    public LazyBlock(RawSource rawSource) {
        super(rawSource);
    }
}
