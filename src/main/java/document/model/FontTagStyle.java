/*
 * Copies font size and family from a computed element style onto a shape node. The inline path
 * applies size, then family. The block path first sets a 12.0 default when fixedFontSize is on,
 * then does the same and adds underline, size and color from the top entry of the formatting
 * stack.
 */
package document.model;

import app.io.BlockUtil;
import app.io.StringUtils;

public final class FontTagStyle extends LayoutHelper {
    public FontResolver defaultFontFamily;
    public boolean fixedFontSize;

    public final void applyFontFamily(ShapeNode shapeTarget, ElementStyle layoutContext) {
        // An explicit -aw-font-family value takes precedence over the resolved family.
        String fontFamily = layoutContext.getValue("-aw-font-family");
        if (StringUtils.hasText(fontFamily)) {
            shapeTarget.setFontFamilies(fontFamily);
            return;
        }
        // Falls back to the family resolved against defaultFontFamily; when that has no text, the
        // node's family is left as it was.
        fontFamily = layoutContext.resolveFontFamily(this.defaultFontFamily);
        if (StringUtils.hasText(fontFamily)) {
            shapeTarget.setFontFamilies(fontFamily);
        }
    }

    public final void applyFontSize(ShapeNode shapeTarget, ElementStyle layoutContext) {
        boolean verticalAlign = false;
        // 12.0 is only a base for the sub/super case: nothing is written unless a font-size exists
        // or that scaling happens. Example: with no font-size, fixedFontSize on and vertical-align
        // sub, the result is 12.0 * 1.5 = 18.0.
        double highest = 12.0d;
        StyleProperty fontSizeProperty = layoutContext.properties.find("font-size");
        if (fontSizeProperty != null) {
            verticalAlign = true;
            highest = WordCssUtil.getLengthOf(fontSizeProperty.value);
        }
        // An undefined font-size length skips everything, including the sub/super scaling.
        if (!BlockUtil.isUndefined(highest)) {
            if (this.fixedFontSize) {
                StyleProperty offsetProperty = layoutContext.properties.find("vertical-align");
                if (offsetProperty != null) {
                    ListStyle verticalAlignKey = CssValue.SUB;
                    ValueList valueGroup = offsetProperty.value;
                    if (valueGroup.contains(verticalAlignKey) || valueGroup.contains(CssValue.SUPER)) {
                        highest *= 1.5d;
                        verticalAlign = true;
                    }
                }
            }
            if (verticalAlign) {
                shapeTarget.setHangingIndent(highest);
                shapeTarget.setRightIndent(highest);
            }
        }
    }

    @Override
    public final void layoutInline(ShapeNode shapeTarget, int childrenCount, ElementStyle layoutContext) {
        applyFontSize(shapeTarget, layoutContext);
        applyFontFamily(shapeTarget, layoutContext);
    }

    @Override
    public final void layoutBlock(ShapeNode shapeTarget, FormattingContext styleInstance) {
        if (this.fixedFontSize) {
            shapeTarget.setHangingIndent(12.0d);
            shapeTarget.setRightIndent(12.0d);
        }
        // Runs after the 12.0 default, so a style size, when present, replaces it.
        applyFontSize(shapeTarget, styleInstance.currentStyle());
        applyFontFamily(shapeTarget, styleInstance.currentStyle());
        FormattingEntry formattingState = styleInstance.stack.peek();
        if (formattingState.underline == 1) {
            shapeTarget.setUnderlined(true);
        }
        if (formattingState.mode == 1) {
            shapeTarget.setSize(1);
            // The color goes to slot 450 of the target store only when mode is 1 and the entry
            // carries a color.
            if (formattingState.color != null) {
                IndexedStore customStyle = (IndexedStore) shapeTarget.target;
                customStyle.setAt(450, formattingState.color);
            }
        }
    }
}
