/*
 * Pairs a byte array with a used length.
 */
package document.model;

import app.io.BlockUtil;

public final class ByteBuffer
{
    public int       length;
    public byte[]    data;

    public ByteBuffer()        { data = BlockUtil.DEFAULT_DATA; }
    /**
     * Leaves data null and length zero.
     */
    public ByteBuffer(int ign) { }
}
