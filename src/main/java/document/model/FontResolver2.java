/*
 * Turns paragraph properties into font metrics, caching one result per properties object in the
 * cache map, which must be set before getFont runs. On a miss it picks the paragraph's font name
 * attribute and maps theme font keys to real names through the document's font scheme. It then
 * asks the document's font cache for metrics at the size and style bits drawn from the properties.
 */
package document.model;

import app.io.FloatMath;
import app.io.FontInfo;
import app.io.NameIndex;
import java.util.HashMap;

public final class FontResolver2 {

    /**
     * A key's position, 0 to 5, selects the scheme id that resolveThemeFont requests.
     */
    public static final NameIndex THEME_FONT_KEYS;
    public Document2 document;
    public HashMap cache;

    static {
        String[] keys = new String[6];
        keys[0] = "+mn-lt"; // 0
        keys[1] = "+mn-ea"; // 1
        keys[2] = "+mn-cs"; // 2
        keys[3] = "+mj-lt"; // 3
        keys[4] = "+mj-ea"; // 4
        keys[5] = "+mj-cs"; // 5
        THEME_FONT_KEYS = new NameIndex(keys);
    }

    /**
     * Without an interpreter only "+mn-lt" gets a fixed default name; with one, each of the six
     * keys maps to a scheme id. Any other key, such as a plain font name, comes back unchanged.
     */
    public static String resolveThemeFont(String key, EvalScope interpreter) {
        if (interpreter == null) {
            if ("+mn-lt".equals(key)) {
                return "Calibri";
            }
        } else {
            switch (THEME_FONT_KEYS.indexOf(key)) {
                case 0: {
                    return interpreter.getFontName(131073);
                }
                case 1: {
                    return interpreter.getFontName(131075);
                }
                case 2: {
                    return interpreter.getFontName(131074);
                }
                case 3: {
                    return interpreter.getFontName(65537);
                }
                case 4: {
                    return interpreter.getFontName(65539);
                }
                case 5: {
                    return interpreter.getFontName(65538);
                }
            }
        }
        return key;
    }

    public final FontInfo getFont(ParagraphProps props) {

        FontInfo font;
        HashMap HSProps = this.cache;
        font = (FontInfo) FloatMath.get(HSProps, props);

        if (font == null) {

            // Tries attributes 22, 23, 25 and 24 through getAttr, then attribute 22 from the
            // attributes map; one of them must give a value, because getSuffix is called on the
            // result.
            NamedValue2 appFont = (NamedValue2) props.getAttr(22);
            if (appFont == null) {
                appFont = (NamedValue2) props.getAttr(23);
                if (appFont == null) {
                    appFont = (NamedValue2) props.getAttr(25);
                    if (appFont == null) {
                        appFont = (NamedValue2) props.getAttr(24);
                        if (appFont == null) {
                            appFont = (NamedValue2) props.attributes.get(22);
                        }
                    }
                }
            }

            String propName = appFont.getSuffix();
            Document2 docParent = this.document;
            EvalScope themeInterpreter = docParent.getFontScheme();
            String resolvedName = resolveThemeFont(propName, themeInterpreter);
            double cumulativeY = props.getTabs().getValue();
            boolean boldFlag = ((Boolean) props.attributes.get(1)).booleanValue();
            // Style bits: 1 when attribute 1 is true, 2 when attribute 7 is true, 4 when attribute
            // 18 is nonzero, 8 when getNumId is nonzero. With attributes 1 and 7 both true the
            // mask is 3.
            int styleMask = boldFlag ? 1 : 0;
            if (((Integer) props.attributes.get(18)).intValue() != 0) {
                styleMask |= 4;
            }
            if (((Boolean) props.attributes.get(7)).booleanValue()) {
                styleMask |= 2;
            }
            if (props.getNumId() != 0) {
                styleMask |= 8;
            }

            FontInfo metrics;
            metrics = docParent.getFontCache().getFont(resolvedName, (float) cumulativeY, styleMask);
            font = metrics;
            HSProps.put(props, font);
        }

        return font;
    }
}
