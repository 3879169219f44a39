/*
 * Holds a frame item's two int fields and reads and writes them as two ints in the same order,
 * first then second. Both branches of each variant switch do the same, so variant does not change
 * what is read or written.
 */
package document.model;

import app.io.RawSource;

public final class IntPair3 extends FrameItem {
   public int first;
   public int second;
   public final int variant;

   public IntPair3(int type, int length, int variant) {
      super(type, length);
      this.variant = variant;
   }

   @Override
   public final void readFields(RawSource source) {
      switch(this.variant) {
      case 0:
         this.first = source.readInt();
         this.second = source.readInt();
         break;
      default:
         this.first = source.readInt();
         this.second = source.readInt();
      }

   }

   @Override
   public final void writeFields(RawSink sink) {
      switch(this.variant) {
      case 0:
         sink.writeInt(this.first);
         sink.writeInt(this.second);
         break;
      default:
         sink.writeInt(this.first);
         sink.writeInt(this.second);
      }

   }
}
