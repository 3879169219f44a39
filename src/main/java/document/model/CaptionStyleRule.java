/*
 * Adds the style properties for a table caption element. Every caption gets table-caption display
 * and centred text. The element's align attribute then picks a caption-side value, if it names
 * one.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;

public final class CaptionStyleRule extends ElementStyleHandler {
    /**
     * The array order sets the index returned by indexOf, and the switch in applyRules depends on
     * it: top=0, left=1, right=2, bottom=3.
     */
    public static final NameIndex captionAligns = new NameIndex(new String[] { "top", "left", "right", "bottom" });

    @Override
    public final void applyRules(Context3 element, Options output) {
        Property display = new Property("display", CssValue.TABLE_CAPTION);
        output.addProperty(display);
        Property textAlign = new Property("text-align", CssValue.CENTER);
        output.addProperty(textAlign);
        // A missing attribute becomes an empty string, which matches no entry in captionAligns.
        String align = StringUtils.normalize(element.getAttribute("align", ""));
        int index = CaptionStyleRule.captionAligns.indexOf(align);
        switch (index) {
        // For example, "left" gives index 1, so the caption goes on top. Only "bottom" places it
        // below.
        case 0:
        case 1:
        case 2:
            Property top = new Property("caption-side", CssValue.TOP);
            output.addProperty(top);
            return;
        case 3:
            Property bottom = new Property("caption-side", CssValue.BOTTOM);
            output.addProperty(bottom);
            return;
        // An unrecognised or empty align adds no caption-side property at all, so whatever value
        // is inherited or set elsewhere stays in effect.
        default:
            return;
        }
    }
}
