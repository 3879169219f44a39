/*
 * Styles an element as a bold block. applyRules adds display and alignment, and applyAttributes
 * sets the font size to LengthValue(0.67, 7) and the weight to bold.
 */
package document.model;

public final class SmallFontStyle extends ElementStyleHandler {
   @Override
   public final void applyRules(Context3 context, Options output) {
      // The element is shown as a block before alignment is applied.
      output.add(new Property("display", CssValue.BLOCK));
      ElementStyleHandler.applyAlignment(context, output, false);
   }

   @Override
   public final void applyAttributes(Context3 context, Options output) {
      LengthValue value = new LengthValue(0.67, 7);
      output.add(new Property("font-size", value));
      output.add(new Property("font-weight", CssValue.FONT_WEIGHT_BOLD));
   }
}
