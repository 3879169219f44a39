/*
 * Style handler that adds font-size and font-weight properties as attributes, and a display
 * property plus the shared alignment handling as rules.
 */
package document.model;

public final class FontStyleRule2 extends ElementStyleHandler {
   @Override
   public final void applyAttributes(Context3 element, Options options) {
      options.add(new Property("font-size", new LengthValue(1.0D, 7)));
      options.add(new Property("font-weight", CssValue.FONT_WEIGHT));
   }

   @Override
   public final void applyRules(Context3 element, Options options) {
      options.add(new Property("display", CssValue.DISPLAY));
      applyAlignment(element, options, false);
   }
}
