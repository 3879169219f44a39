/*
 * Adds the default CSS declarations for a horizontal rule element, then turns its legacy
 * attributes into further declarations. The defaults come first: block display, the rule color,
 * one-unit borders on all four sides in groove style, and automatic horizontal margins. The align,
 * color, noshade and size attributes then add declarations after those defaults, and the shared
 * width helper runs last.
 */
package document.model;

import app.io.ByteState;
import app.io.NameIndex;
import app.io.StringUtils;

/**
 * Handles {@code hr} elements.
 *
 */

public final class HrCssHandler extends ElementStyleHandler {

    /**
     * Index 0 is center, 1 is left and 2 is right, matching the cases in applyRules.
     */
    public static final NameIndex alignValues3 = new NameIndex(new String[]{"center", "left", "right"});

    @Override
    public final void applyRules(Context3 elt, Options rules) {
        // Kept in a variable because the noshade branch reuses it for the border and background
        // colors.
        ColorValue bg = ColorValue.fromColorCode(ByteState.RULE_COLOR);
        rules.add(new Property("display", CssValue.BLOCK));
        rules.add(new Property("color", bg));
        LengthValue len = new LengthValue(1.0, 6);
        rules.add(new Property("border-top-width", len));
        rules.add(new Property("border-right-width", len));
        rules.add(new Property("border-bottom-width", len));
        rules.add(new Property("border-left-width", len));

        KeywordValue groove = CssValue.GROOVE;
        rules.add(new Property("border-top-style", groove));
        rules.add(new Property("border-right-style", groove));
        rules.add(new Property("border-bottom-style", groove));
        rules.add(new Property("border-left-style", groove));
        KeywordValue auto = CssValue.AUTO;
        rules.add(new Property("margin-right", auto));
        rules.add(new Property("margin-left", auto));
        // The attribute is normalized before lookup; a value not found in alignValues3 hits the
        // default case and adds no margins.
        String alignVal = StringUtils.normalize(elt.getAttributeOr("align", ""));
        switch (alignValues3.indexOf(alignVal)) {
            default: {
                break;
            }
            case 0: {
                rules.add(new Property("margin-left", auto));
                rules.add(new Property("margin-right", auto));
                break;
            }
            // Example: align right gives margin-left auto and margin-right zero.
            case 2: {
                rules.add(new Property("margin-left", auto));
                rules.add(new Property("margin-right", CssValue.ZERO));
                break;
            }
            case 1: {
                rules.add(new Property("margin-left", CssValue.ZERO));
                rules.add(new Property("margin-right", auto));
            }
        }

        // Legacy hr style mode...
        if (elt.getAttribute("color") != null || elt.getAttribute("noshade") != null) {
            // Either attribute switches all four border styles to solid, added after the groove
            // defaults.
            ListStyle solid = CssValue.SOLID;
            rules.add(new Property("border-top-style", solid));
            rules.add(new Property("border-right-style", solid));
            rules.add(new Property("border-bottom-style", solid));
            rules.add(new Property("border-left-style", solid));
            ColorValue color = CssValue.parseColor(elt.getAttribute("color"));
            // A color that parses is used; the rule color is used only when parsing gives null and
            // noshade is present.
            if (color != null) {
                rules.add(new Property("border-top-color", color));
                rules.add(new Property("border-right-color", color));
                rules.add(new Property("border-bottom-color", color));
                rules.add(new Property("border-left-color", color));
                rules.add(new Property("background-color", color));
            } else if (elt.getAttribute("noshade") != null) {
                rules.add(new Property("border-top-color", bg));
                rules.add(new Property("border-right-color", bg));
                rules.add(new Property("border-bottom-color", bg));
                rules.add(new Property("border-left-color", bg));
                rules.add(new Property("background-color", bg));
            }
        }
        // Maps the attribute for legacy mode to CSS.
        String size = elt.getAttribute("size");
        // Without a size attribute the height is 0, leaving the border widths to give the rule its
        // thickness.
        if (size == null) {
            (rules).add(new Property("height", new LengthValue(0.0, 6)));
        } else {
            // Example: size 5 gives height 3, while size 1 or less zeroes both the height and the
            // bottom border width.
            int val = TextUtils2.parseInteger(size);
            if (val <= 1) {
                rules.add(new Property("border-bottom-width", new LengthValue(0.0, 6)));
                rules.add(new Property("height", new LengthValue(0.0, 6)));
            } else {
                rules.add(new Property("height", new LengthValue(val - 2, 6)));
            }
        }
        ElementStyleHandler.applyWidth(elt, rules);
    }
}
