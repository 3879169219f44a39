/*
 * Fixed-capacity byte writer over a caller-supplied array: writes advance position and silently
 * drop bytes once the array is full.
 */
package document.model;

import app.io.StringEscaper;
import app.io.StringUtils;

public final class ByteSink
{
  public int position;
  public byte[] buffer;

  public void writeByte(byte b)
  {
    if (this.position < this.buffer.length)
      this.buffer[(this.position++)] = b;
  }

  public void copyFrom(byte[] src, int srcLength, int startIndex, int count)
  {
    // Start is clamped into the source and count is cut to the bytes left after it; e.g. srcLength
    // 10, start 8, count 5 copies 2 bytes.
    startIndex = Math.min(Math.max(startIndex, 0), srcLength - 1);
    count = Math.min(count, srcLength - startIndex);
    for (int i = 0; i < count; i++)
      writeByte(src[(startIndex + i)]);
  }

  public void write(byte[] src, int offset, int count)
  {
    copyFrom(src, src.length, offset, count);
  }

  public int readUInt32()
  {
    // The result -1 covers both a buffer that is not exactly four bytes long and a swapped value
    // above Integer.MAX_VALUE.
    if (this.buffer.length != 4) {
      return -1;
    }
    long result = StringUtils.swapBytes(StringEscaper.toInt(0, this.buffer)) & 0xFFFFFFFFL;
    if (result > 2147483647L) {
      return -1;
    }
    return (int)result;
  }

  public ByteSink(byte[] buffer, int position)
  {
    this.buffer = buffer;
    this.position = position;
  }

  public ByteSink()
  {
  }
}
