/*
 * Holds shared gradient constants and resolves a length attribute of an SVG element.
 */
package document.model;

import app.io.Bounds2;
import app.io.NameIndex;
import app.refs.BooleanRef;
import app.refs.FloatRef;

public abstract class GradientUtil {
    public static final NameIndex spreadMethods = new NameIndex(new String[]{
            "stop", "reflect", "repeat", "pad"
    });
    public static final Bounds2 defaultBounds = new Bounds2(0.0f, 0.0f, 75.0f, 75.0f);

    /**
     * A missing attribute returns defaultValue and leaves fallbackFlag unchanged; a value
     * LengthParser.tryParse accepts sets the flag true and is returned as parsed, and any other
     * value sets it false and goes through LengthParser.resolve with the same default.
     */
    public static float resolveLength(final RenderContext context, final SvgElement style, final String name, final float defaultValue, final BooleanRef fallbackFlag) {
        if (!style.attributes.containsKey(name)) {
            return defaultValue;
        }
        final String raw = style.getAttribute(name, null);
        final FloatRef parsed = new FloatRef();
        if (LengthParser.tryParse(raw, parsed)) {
            fallbackFlag.value = true;
            return parsed.value;
        }
        fallbackFlag.value = false;
        return LengthParser.resolve(context, style, name, defaultValue);
    }
}
