/*
 * Serves an in-memory byte array as a stream source; each open wraps the same array in a new
 * MemoryStream.
 */
package app.io;

public final class ByteArraySource implements StreamSource {
    public byte[] bytes;

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    public final DataStream open() {
        return new MemoryStream(this.bytes, true);
    }
}
