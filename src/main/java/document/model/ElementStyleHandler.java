/*
 * Base for element style handlers: the two StyleHandler entry points cast the node to Context3 and
 * hand it to hooks that do nothing by default. Static helpers turn width, height and align
 * attributes into CSS properties.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;

public abstract class ElementStyleHandler implements StyleHandler {
    /**
     * The order fixes the indexes that applyAlignment switches on: middle 0, center 1, absmiddle
     * 2, left 3, right 4, justify 5.
     */
    public static final NameIndex alignValues = new NameIndex(new String[]{"middle", "center", "absmiddle", "left", "right", "justify"});

    /**
     * A width property is added only when CssValue.parse returns a non-null value; applyHeight
     * does the same for height.
     */
    public static void applyWidth(Context3 context, Options options) {
        String width = context.getAttribute("width");
        CssValue value = CssValue.parse(width);
        if (value != null) {
            options.add(new Property("width", value));
        }
    }

    public static void applyHeight(Context3 context, Options options) {
        String height = context.getAttribute("height");
        CssValue value = CssValue.parse(height);
        if (value != null) {
            options.add(new Property("height", value));
        }
    }

    /**
     * A missing align attribute is treated as an empty string before it is normalized. Middle and
     * center both give CENTER, absmiddle gives MIDDLE only when allowAbsMiddle is set, justify
     * removes any existing text-align, and any index outside 0 to 5 leaves options unchanged.
     */
    public static void applyAlignment(TreeNode node, Options options, boolean allowAbsMiddle) {
        String align = node.getAttributeOr("align", "");
        align = StringUtils.normalize(align);
        switch (alignValues.indexOf(align)) {
            case 0:
            case 1:
                options.add(new Property("text-align", CssValue.CENTER));
                break;
            case 2:
                if (allowAbsMiddle) {
                    options.add(new Property("text-align", CssValue.MIDDLE));
                }
                break;
            case 3:
                options.add(new Property("text-align", CssValue.LEFT));
                break;
            case 4:
                options.add(new Property("text-align", CssValue.RIGHT));
                break;
            case 5:
                options.remove("text-align");
        }
    }

    @Override
    public final void applyStyle(TreeNode node, Options options) {
        applyRules((Context3) node, options);
    }

    public void applyRules(Context3 context, Options options) {
    }

    @Override
    public final void applyElement(TreeNode node, Options options) {
        applyAttributes((Context3) node, options);
    }

    public void applyAttributes(Context3 context, Options options) {
    }
}
