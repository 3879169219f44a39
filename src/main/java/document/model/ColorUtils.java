/*
 * Colour helpers: a lookup table of CSS system colour keywords, one channel of a hue-based colour
 * conversion that returns a rounded 0–255 value, and a reader that takes a numeric amount out of a
 * property node or falls back to a sentinel.
 */
package document.model;

import app.io.BlockUtil;
import app.io.NameIndex;

public abstract class ColorUtils {

    /**
     * The 28 keywords are looked up by their position in this list.
     */
    public static final NameIndex systemColorNames = new NameIndex(new String[]{
            "activeborder", "activecaption", "captiontext", "appworkspace",
            "background", "buttonface", "threedface", "buttonhighlight",
            "buttonshadow", "threeddarkshadow", "threedhighlight",
            "threedlightshadow", "threedshadow", "buttontext", "graytext",
            "highlight", "highlighttext", "inactiveborder", "inactivecaption",
            "inactivecaptiontext", "infobackground", "infotext", "menu",
            "menutext", "scrollbar", "window", "windowframe", "windowtext"
    });

    /**
     * Hue is wrapped into 0–6 by adding or removing a single 6, so a value below -6 or above 12
     * stays out of range. Below 1 it ramps from c toward blend, from 1 to 3 it holds blend, from 3
     * to 4 it ramps back to c, and above 4 it is c. Example: c 0.2, blend 0.8, hue 0.5 gives 0.6 *
     * 0.5 + 0.2 = 0.5, which is 127.5 before clamping and rounding.
     */
    public static int toRgbChannel(double c, double blend, double hue) {
        double channel;
        if (hue < 0.0) {
            hue += 6.0;
        }
        if (hue > 6.0) {
            hue = hue - 6.0;
        }
        if (hue < 1.0) {
            channel = (blend - c) * hue + c;
        } else if (hue < 3.0) {
            channel = blend;
        } else if (hue < 4.0) {
            channel = (4.0 - hue) * (blend - c) + c;
        } else {
            channel = c;
        }
        return Math.round(BlockUtil.clamp(channel * 255.0, 255.0));
    }

    /**
     * Returns the token's amount only when the value's type is 9 (allowInt true) or 10 (allowInt
     * false). Otherwise it returns the most negative double as a "no value" result.
     */
    public static double readDoubleProperty(ChartPluginBase node, boolean allowInt) {
        if (allowInt || node.getValue().getType() == 17) {
            PropertyNode prop = node.getValue();
            int expectedType = allowInt ? 9 : 10;
            if (prop.getType() == expectedType) {
                return ((NumericToken) prop).amount;
            }
        }
        return -1.7976931348623157E308;
    }
}
