/*
 * Describes UTF-32 with a byte-order mark enabled: the constructor sets withBom, so
 * getByteOrderMark returns BOM_BYTES until withBom is cleared, then Charset.NO_BOM.
 */
package app.io;

public final class Utf32LeBomEncoding extends StateEntry {
   public static final byte[] BOM_BYTES = new byte[] {-1, -2, 0, 0};

   public Utf32LeBomEncoding() {
      super(new EncodingInfo(12000, "utf-32", "utf-32", "utf-32", "utf-32", 1200, "UTF-32LE"));
      this.withBom = true;
   }

   @Override
   public final byte[] getByteOrderMark() {
      return this.withBom ? BOM_BYTES : Charset.NO_BOM;
   }
}
