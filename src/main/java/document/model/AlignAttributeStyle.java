/*
 * Translates legacy align, height, width, hspace and vspace attributes into CSS properties on the
 * options. The align value picks either a float or a vertical-align. The shared height and width
 * helpers run next, and each spacing attribute becomes a pair of equal margins.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;

public final class AlignAttributeStyle extends ElementStyleHandler {
    @Override
    public final void applyRules(Context3 ruleContext, Options options) {
        // A missing align reads as an empty string. Lowercasing makes matching case-insensitive,
        // so CENTER gives index 5 and vertical-align middle.
        String alignValue = StringUtils.toLowerCase(ruleContext.getAttributeOr("align", ""));
        // Any index outside 0 to 9 matches no case, so unknown values add no align property.
        switch (alignValues2.indexOf(alignValue)) {
            case 0:
                options.add(new Property("float", CssValue.LEFT));
                break;
            case 1:
                options.add(new Property("float", CssValue.RIGHT));
                break;
            case 2:
                options.add(new Property("vertical-align", CssValue.TOP));
                break;
            case 3:
                options.add(new Property("vertical-align", CssValue.BASELINE));
                break;
            case 4:
                options.add(new Property("vertical-align", CssValue.TEXT_TOP));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                options.add(new Property("vertical-align", CssValue.MIDDLE));
                break;
            case 9:
                options.add(new Property("vertical-align", CssValue.BOTTOM));
                break;
        }
        applyHeight(ruleContext, options);
        applyWidth(ruleContext, options);
        // hspace feeds both the left and right margins; when parseLength yields null, neither is
        // added.
        CssValue horizontalMargin = CssValue.parseLength(ruleContext.getAttribute("hspace"));
        if (horizontalMargin != null) {
            options.add(new Property("margin-left", horizontalMargin));
            options.add(new Property("margin-right", horizontalMargin));
        }
        CssValue verticalMargin = CssValue.parseLength(ruleContext.getAttribute("vspace"));
        if (verticalMargin != null) {
            options.add(new Property("margin-top", verticalMargin));
            options.add(new Property("margin-bottom", verticalMargin));
        }
    }

    static {
        // The array order fixes the switch indices in applyRules, so reordering it changes the
        // mapping.
        String[] names = {"left", "right", "top", "baseline", "texttop", "center", "middle", "absmiddle", "abscenter", "bottom"};
        alignValues2 = new NameIndex(names);
    }
    public static final NameIndex alignValues2;
}
