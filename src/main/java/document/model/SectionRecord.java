/*
 * Section layout settings written to a RawSource as five margins, then one packed 16-bit flags
 * word, then the header distance, always in that order.
 */
package document.model;

import app.io.RawSource;

public final class SectionRecord implements RecordValue {
   public int topMargin;
   public int bottomMargin;
   public int leftMargin;
   public int rightMargin;
   public int gutter;
   public boolean mirrorMargins;
   public int orientation;
   public int sectionStart;
   public int verticalAlign;
   public int columnCount;
   public boolean titlePage;
   public boolean evenOddPages;
   public boolean bidi;
   public int headerDistance;

   @Override
   public final void writeTo(RawSource to) {
      to.writeValue(this.topMargin);
      to.writeValue(this.bottomMargin);
      to.writeValue(this.leftMargin);
      to.writeValue(this.rightMargin);
      to.writeValue(this.gutter);
      // Mirror is bit 0, orientation starts at bit 1, section start at bit 3, vertical align at
      // bit 5, column count at bit 9, and title page, even/odd and bidi use bits 13 to 15. The
      // values are ORed in unmasked; for example orientation 1 with two columns gives 2 | 1024 =
      // 1026.
      to.writeShort((short)(this.orientation << 1 | (this.mirrorMargins ? 1 : 0) | this.sectionStart << 3 | this.verticalAlign << 5 | this.columnCount << 9 | (this.titlePage ? 8192 : 0) | (this.evenOddPages ? 16384 : 0) | (this.bidi ? 32768 : 0)));
      to.writeValue(this.headerDistance);
   }
}
