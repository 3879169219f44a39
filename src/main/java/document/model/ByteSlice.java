/*
 * Pairs a byte array with a start offset; both references are final.
 */
package document.model;

public final class ByteSlice {
    public final byte[] bytes;
    public final int offset;

    public ByteSlice(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
