/*
 * CSS length property whose kind chooses the single target it writes. Both apply methods reset the
 * value cursor, read its next item as a length through WordCssUtil, and write it only when it is a
 * real length. Kinds 0, 1, 2 and any other value map to style properties 4300, 4320, 4020 and
 * 4310, or to margin top, margin bottom, indent and margin right on the render state.
 */
package document.model;

import app.io.BlockUtil;
import app.io.FloatMath;

public final class LengthCssProperty extends CssProperty {
    /**
     * Any value other than 0, 1 or 2 takes the default branch, so 3 and 7 both target property
     * 4310 and margin right.
     */
    public final int kind;

    public LengthCssProperty(String name, int value) {
        // The second constructor argument is fixed at 0 for every length property.
        super(name, 0);
        this.kind = value;
    }

    @Override
    public final void applyToStyle(CssValueCursor item, TableNode style) {
        switch (this.kind) {
            case 0:
                item.reset();
                double value = WordCssUtil.getLengthOrDefault(item.next());
                // A length within 1e-10 of -Double.MAX_VALUE counts as absent and nothing is
                // written; 12.5 passes and is stored as a float, 12.5f.
                boolean flag = !BlockUtil.nearlyEqual(value, -1.7976931348623157E308d, 1.0E-10d);
                if (!flag) {
                    value = 0.0d;
                }
                if (flag) {
                    style.setProperty(4300, FloatMath.toFloat(value));
                    return;
                }
                return;
            case 1:
                item.reset();
                double value2 = WordCssUtil.getLengthOrDefault(item.next());
                boolean flag2 = !BlockUtil.nearlyEqual(value2, -1.7976931348623157E308d, 1.0E-10d);
                if (!flag2) {
                    value2 = 0.0d;
                }
                if (flag2) {
                    style.setProperty(4320, FloatMath.toFloat(value2));
                    return;
                }
                return;
            case 2:
                item.reset();
                double value3 = WordCssUtil.getLengthOrDefault(item.next());
                boolean flag3 = !BlockUtil.nearlyEqual(value3, -1.7976931348623157E308d, 1.0E-10d);
                if (!flag3) {
                    value3 = 0.0d;
                }
                if (flag3) {
                    style.setProperty(4020, FloatMath.toFloat(value3));
                    return;
                }
                return;
            default:
                item.reset();
                double value4 = WordCssUtil.getLengthOrDefault(item.next());
                boolean flag4 = !BlockUtil.nearlyEqual(value4, -1.7976931348623157E308d, 1.0E-10d);
                if (!flag4) {
                    value4 = 0.0d;
                }
                if (flag4) {
                    style.setProperty(4310, FloatMath.toFloat(value4));
                    return;
                }
                return;
        }
    }

    @Override
    public final void applyToState(CssValueCursor item, RenderState currentRenderState) {
        switch (this.kind) {
            case 0:
                item.reset();
                double value = WordCssUtil.getLengthOrDefault(item.next());
                // The same absence test applies here; the double goes to the render state without
                // float conversion.
                boolean flag = !BlockUtil.nearlyEqual(value, -1.7976931348623157E308d, 1.0E-10d);
                if (!flag) {
                    value = 0.0d;
                }
                if (flag) {
                    currentRenderState.setMarginTop(value);
                    return;
                }
                return;
            case 1:
                item.reset();
                double value2 = WordCssUtil.getLengthOrDefault(item.next());
                boolean flag2 = !BlockUtil.nearlyEqual(value2, -1.7976931348623157E308d, 1.0E-10d);
                if (!flag2) {
                    value2 = 0.0d;
                }
                if (flag2) {
                    currentRenderState.setMarginBottom(value2);
                    return;
                }
                return;
            case 2:
                item.reset();
                double value3 = WordCssUtil.getLengthOrDefault(item.next());
                boolean flag3 = !BlockUtil.nearlyEqual(value3, -1.7976931348623157E308d, 1.0E-10d);
                if (!flag3) {
                    value3 = 0.0d;
                }
                if (flag3) {
                    // Kind 2 sets the indent rather than a margin on the render state.
                    currentRenderState.setIndent(value3);
                    return;
                }
                return;
            default:
                item.reset();
                double value4 = WordCssUtil.getLengthOrDefault(item.next());
                boolean flag4 = !BlockUtil.nearlyEqual(value4, -1.7976931348623157E308d, 1.0E-10d);
                if (!flag4) {
                    value4 = 0.0d;
                }
                if (flag4) {
                    currentRenderState.setMarginRight(value4);
                    return;
                }
                return;
        }
    }
}
