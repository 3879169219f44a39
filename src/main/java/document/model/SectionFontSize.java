/*
 * Styles a heading by how deeply it sits inside sectioning elements. The count of enclosing
 * article, aside, nav and section ancestors picks the font size, and the heading is always bold.
 * applyRules adds block display and the shared common rules.
 */
package document.model;

public final class SectionFontSize extends ElementStyleHandler {
    @Override
    public final void applyAttributes(Context3 element, Options output) {
        TreeNode ancestor = element.getParentNode();
        int depth = 0;
        // count enclosing sectioning elements, up to five
        while (null != ancestor) {
            TreeNode current = ancestor;
            // The walk stops once 5 sectioning ancestors are found, so deeper nesting is treated
            // the same as depth 5.
            if (5 <= depth) {
                break;
            }
            String tagName = ancestor.getTagName();
            if ("article".equals(tagName) || "aside".equals(tagName) || "nav".equals(tagName) || "section".equals(tagName)) {
                ++depth;
            }
            // Other ancestors do not add to the count, but the walk still passes through them.
            ancestor = current.getParent();
        }
        LengthValue size;
        // For example, an element inside a section inside an article has depth 2, which gives size
        // 1.17. Depth 5 gives 0.67.
        switch (depth) {
        case 0:
            size = new LengthValue(2.0, 7);
            break;
        case 1:
            size = new LengthValue(1.5, 7);
            break;
        case 2:
            size = new LengthValue(1.17, 7);
            break;
        case 3:
            size = new LengthValue(1.0, 7);
            break;
        case 4:
            size = new LengthValue(0.83, 7);
            break;
        default:
            size = new LengthValue(0.67, 7);
        }
        Property fontSize = new Property("font-size", size);
        output.addProperty(fontSize);
        Property fontWeight = new Property("font-weight", CssValue.BOLD);
        output.addProperty(fontWeight);
    }

    @Override
    public final void applyRules(Context3 element, Options output) {
        Property display = new Property("display", CssValue.BLOCK);
        output.addProperty(display);
        StyleHandler.applyCommon(element, output, false);
    }
}
