/*
 * Applies a context's style to a shape, then turns margins into the shape's left inset, right
 * indent and space before and after. The margins come from the margin-left, margin-right,
 * margin-top and margin-bottom CSS properties when hasMargins is set, and otherwise from a copy of
 * the context's own margins. They are then mapped to sides by the context's direction and the
 * shape's right-to-left setting.
 */
package document.model;

import app.io.BlockUtil;

public final class MarginStyler extends DocxWriterBase {
    public boolean hasMargins;

    @Override
    public final void applyFormatting(final ShapeNode shape, final StyledBlock context) {
        StyleUtil.applyStyle(shape, context.getStyle());
        MarginProperty marginProperty;
        // Each absent CSS margin counts as 0, and a side's setter is called only for a non-zero
        // value.
        if (this.hasMargins) {
            final CssValue cssLeft = DocxWriterBase.getLengthProperty(context.getStyle(), "margin-left");
            double left;
            if (cssLeft == null) {
                left = 0.0;
            } else {
                left = WordCssUtil.getLengthOrDefault(cssLeft);
            }
            final double leftMargin = left;
            final CssValue cssRight = DocxWriterBase.getLengthProperty(context.getStyle(), "margin-right");
            double right;
            if (cssRight == null) {
                right = 0.0;
            } else {
                right = WordCssUtil.getLengthOrDefault(cssRight);
            }
            final double rightMargin = right;
            final CssValue cssTop = DocxWriterBase.getLengthProperty(context.getStyle(), "margin-top");
            double top;
            if (cssTop == null) {
                top = 0.0;
            } else {
                top = WordCssUtil.getLengthOrDefault(cssTop);
            }
            final double topMargin = top;
            final CssValue cssBottom = DocxWriterBase.getLengthProperty(context.getStyle(), "margin-bottom");
            double bottom;
            if (cssBottom == null) {
                bottom = 0.0;
            } else {
                bottom = WordCssUtil.getLengthOrDefault(cssBottom);
            }
            final double bottomMargin = bottom;
            marginProperty = new MarginProperty();
            if (!BlockUtil.isZero(leftMargin)) {
                marginProperty.setLeft(leftMargin);
            }
            if (!BlockUtil.isZero(rightMargin)) {
                marginProperty.setRight(rightMargin);
            }
            if (!BlockUtil.isZero(topMargin)) {
                marginProperty.setTop(topMargin);
            }
            if (!BlockUtil.isZero(bottomMargin)) {
                marginProperty.setBottom(bottomMargin);
            }
        } else {
            marginProperty = context.margins.copy();
        }
        // A side is written when its flag is set or its value is non-zero, and the left inset is
        // also skipped for auto-fit shapes.
        final MarginProperty withSide = marginProperty.withSide(context.getDirection(), shape.isRightToLeft());
        if (!shape.isAutoFit() && (withSide.leftFlag || !BlockUtil.isZero(withSide.left))) {
            shape.setLeftInset(withSide.left);
        }
        if (withSide.rightFlag || !BlockUtil.isZero(withSide.right)) {
            shape.setRightIndent(withSide.right);
        }
        if (withSide.topFlag || !BlockUtil.isZero(withSide.top)) {
            // Space before and after go through BlockUtil.clamp with 1584.0 as the bound, while
            // the left and right values are written unchanged.
            shape.setSpaceBefore(BlockUtil.clamp(withSide.top, 1584.0));
        }
        if (!withSide.bottomFlag && BlockUtil.isZero(withSide.bottom)) {
            return;
        }
        shape.setSpaceAfter(BlockUtil.clamp(withSide.bottom, 1584.0));
    }

    @Override
    public final void applyExtraStyles(final ShapeNode shape, final ElementStyle elementStyle) {
        StyleUtil.applyStyle(shape, elementStyle);
    }
}
