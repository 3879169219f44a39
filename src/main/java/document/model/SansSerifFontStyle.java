/*
 * Applies a sans-serif font family: applyAttributes adds a font-family property with the flag
 * false, and applyRules adds nothing.
 */
package document.model;

public final class SansSerifFontStyle extends ElementStyleHandler {
   @Override
   public final void applyAttributes(Context3 target, Options block) {
      FontFamilyValue family = new FontFamilyValue(new ListStyle("sans-serif"));
      Property property = new Property(family, "font-family", false);
      block.addProperty(property);
   }

   @Override
   public final void applyRules(Context3 target, Options block) {
   }
}
