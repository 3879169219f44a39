/*
 * Holds a byte array that is written out as is, whose size is its length and whose offsets pass
 * through unchanged.
 */
package app.io;

public final class RawBytesObject extends BlockUtil {
    public byte[] bytes;

    @Override
    public final void writeTo(ParseContext fileRandomAccess) {
        fileRandomAccess.write(bytes);
    }

    @Override
    public final int adjustOffset(int offset) {
        return offset;
    }

    @Override
    public final int getSize() {
        return bytes.length;
    }
}
