/*
 * A paint segment whose payload is raw bytes: enter reads length bytes from the source into data,
 * and exit writes them back.
 */
package document.model;

import app.io.RawSource;

public final class BinaryPart2 extends PaintSegment {
   public byte[] data;

   @Override
   public final void enter(RawSource source) {
      this.data = source.readBytes(this.length);
   }

   @Override
   public final void exit(RawSource source) {
      source.writeBytes(this.data);
   }

   public BinaryPart2(int type, int length) {
      super(type, length);
   }
}
