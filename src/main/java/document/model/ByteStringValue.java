/*
 * Stores a byte array behind a length prefix. readFrom reads the prefix, one unsigned byte in
 * byte-oriented mode and a word otherwise, then reads that many bytes. writeTo writes the same
 * prefix form followed by the bytes, so the isByteOriented flag has to match between writing and
 * reading.
 */
package document.model;

import app.io.RawSource;

public class ByteStringValue extends ShapeState implements BinaryValue
{
    public static ByteStringValue readFrom(final RawSource stream, final boolean isByteOriented) {
        int size;
        if (isByteOriented) {
            // Masking with 0xFF keeps lengths from 128 to 255 positive instead of sign-extending
            // them.
            size = (stream.readByte() & 0xFF);
        }
        else {
            size = (int)stream.readWord();
        }
        final byte[] bytes = stream.readBytes(size);
        return new ByteStringValue(bytes);
    }
    
    @Override
    public final void writeTo(final RawSource stream, final boolean isByteOriented) {
        final byte[] bytes = this.data;
        if (isByteOriented) {
            stream.writeByte((byte)bytes.length);
        }
        else {
            stream.writeShort((short)bytes.length);
        }
        stream.writeBytes(bytes);
    }
    
    @Override
    public final int encodedSize() {
        final byte[] bytes = this.data;
        // Empty data still counts the length prefix that writeTo writes.
        if (bytes.length == 0) {
            return 1;
        }
        // Three data bytes give an encoded size of 4: one for the prefix plus the three bytes.
        return 1 + bytes.length;
    }
    
    public ByteStringValue() {
    }
    
    public ByteStringValue(final byte[] bytes) {
        super(bytes);
    }
}
