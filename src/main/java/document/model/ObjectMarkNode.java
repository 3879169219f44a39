/*
 * A content type whose only behavior is reporting type code 10.
 */
package document.model;

public final class ObjectMarkNode extends SdtContentType {
   @Override
   public final int getType() {
      return 10;
   }
}
