/*
 * Style handler whose rules add fixed display and text-align property values to the options.
 */
package document.model;

public final class TextAlignRule extends ElementStyleHandler {
   @Override
   public final void applyRules(Context3 element, Options options) {
      options.add(new Property("display", CssValue.DISPLAY));
      options.add(new Property("text-align", CssValue.TEXT_ALIGN));
   }
}
