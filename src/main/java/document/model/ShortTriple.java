/*
 * Holds three ints and writes them as three consecutive shorts; each cast keeps only the value's
 * low 16 bits.
 */
package document.model;

import app.io.RawSource;

public final class ShortTriple implements RecordValue {
   public int first;
   public int second;
   public int third;

   @Override
   public final void writeTo(RawSource out) {
      out.writeShort((short)this.first);
      out.writeShort((short)this.second);
      out.writeShort((short)this.third);
   }
}
