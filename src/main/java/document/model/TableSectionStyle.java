/*
 * Builds default CSS for thead, tbody and tfoot elements: middle vertical alignment, table border
 * colors, a display type chosen by tag, and optional hidden visibility. It then adds the shared
 * alignment and text rules, plus thin top and bottom rule borders when the parent table asks for
 * group rules.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;

public final class TableSectionStyle extends ElementStyleHandler {
    @Override
    public final void applyRules(Context3 ruleContext, Options options) {
        options.add(new Property("vertical-align", CssValue.MIDDLE));
        options.add(new Property("border-top-color", CssValue.TABLE_BORDER_COLOR));
        options.add(new Property("border-right-color", CssValue.TABLE_BORDER_COLOR));
        options.add(new Property("border-bottom-color", CssValue.TABLE_BORDER_COLOR));
        options.add(new Property("border-left-color", CssValue.TABLE_BORDER_COLOR));
        String tagName = ruleContext.getTagName();
        // The index follows the order of SECTION_TAGS; any other tag name gets no display
        // property.
        switch (SECTION_TAGS.indexOf(tagName)) {
            case 0:
                options.add(new Property("display", CssValue.TABLE_HEADER_GROUP));
                break;
            case 1:
                options.add(new Property("display", CssValue.TABLE_ROW_GROUP));
                break;
            case 2:
                options.add(new Property("display", CssValue.TABLE_FOOTER_GROUP));
                break;
        }
        // Only the attribute's presence counts, so an empty hidden value still hides the section.
        if (ruleContext.getAttribute("hidden") != null) {
            options.add(new Property("visibility", CssValue.HIDDEN));
        }
        applyAlignment(ruleContext, options, true);
        TableStyleRules.applyTextFormatting(ruleContext, options);
        TableStyleRules.applyMarginAndAlignment(ruleContext, options);
        TreeNode parentElement = ruleContext.getParentElement();
        // A missing rules attribute reads as an empty string. A parent that is absent or not a
        // table adds no rule borders.
        if (parentElement != null && "table".equals(parentElement.getTagName()) && StringUtils.matches(6, parentElement.getAttributeOr("rules", ""), "groups")) {
            LengthValue thinBorder = new LengthValue(1.0d, 6);
            options.add(new Property("border-top-width", thinBorder));
            options.add(new Property("border-bottom-width", thinBorder));
            options.add(new Property("border-top-style", CssValue.RULE_BORDER_STYLE));
            options.add(new Property("border-bottom-style", CssValue.RULE_BORDER_STYLE));
        }
    }

    static {
        // The order must match the display cases in applyRules.
        String[] strArr = {"thead", "tbody", "tfoot"};
        SECTION_TAGS = new NameIndex(strArr);
    }
    public static final NameIndex SECTION_TAGS;
}
