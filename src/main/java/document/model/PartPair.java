/*
 * Part holding two assignable element styles, returned as its first and second parts; it reports
 * no empty value and zero flags.
 */
package document.model;

public final class PartPair extends PartBase {
   public ElementStyle firstPart;
   public ElementStyle secondPart;

   public PartPair(Context3 context, ElementStyle style) {
      super(context, style);
   }

   @Override
   public final ElementStyle getFirstPart() {
      return this.firstPart;
   }

   @Override
   public final ElementStyle getSecondPart() {
      return this.secondPart;
   }

   @Override
   public final StyleValue getEmptyValue() {
      return null;
   }

   @Override
   public final int getFlags() {
      return 0;
   }
}
