package document.model;

import app.io.ArrayUtils;
import java.util.HashMap;

/**
 * This class provides font styles for math mode.
 */
public abstract class MathFontStyles {

    /**
     * Registry of math font styles by variant name.
     */
    public static final HashMap fontStyleRegistry = new HashMap<>();

    /**
     * Static initializer. Populate font style entries in the registry.
     */
    static {
        // The first argument is the weight and style (0 normal, 1 bold, 2 italic, 3 bold italic)
        // and is stored as Range.start; the second is the family group and is stored as Range.end.
        registerFontStyle(0, 0, "normal");
        registerFontStyle(1, 0, "bold");

        registerFontStyle(2, 0, "italic");
        registerFontStyle(3, 0, "bold-italic");

        registerFontStyle ( 2, 1, "script" );  // script
        registerFontStyle ( 1, 1, "bold-script" );  // bold-script

        registerFontStyle ( 2, 2, "fraktur" ); // fraktur
        registerFontStyle ( 1, 2, "bold-fraktur" ); // bold-fraktur

        registerFontStyle ( 0, 4, "sans-serif" ); // sans-serif
        registerFontStyle ( 1, 4, "bold-sans-serif" ); // bold-sans-serif
        registerFontStyle ( 2, 4, "sans-serif-italic" ); // sans-serif-italic
        registerFontStyle ( 3, 4, "sans-serif-bold-italic" ); // sans-serif-bold-italic

        registerFontStyle ( 2, 3, "double-struck" ); // double-struck

        registerFontStyle ( 2, 5, "monospace" ); // monospace
    }

    /**
     * Collapses each run of spaces, tabs and line breaks to one space and drops
     * leading and trailing whitespace.
     *
     * @param input Text to collapse.
     * @return Collapsed text.
     */
    public static String collapseWhitespace(String input) {
        // After the loop only non-whitespace has been appended, so leading and trailing whitespace
        // never appear in the result.
        StringBuilder tag = new StringBuilder(input.length());
        char c;
        boolean flag = true;

        for (int i = 0; i < input.length(); i++) {
            c = input.charAt(i);
            boolean isWhitespace = c == ' ' || c == '\t' || c == '\r' || c == '\n';
            // A space is inserted only before a character that follows whitespace and comes after
            // earlier output. For example, " a  b " becomes "a b".
            if (!isWhitespace && (!flag || tag.length() <= 0)) {
                tag.append(c);
            } else if (!isWhitespace) {
                tag.append(' ');
                tag.append(c);
            }
            flag = isWhitespace;
        }

        return tag.toString();
    }

    public static void registerFontStyle(int var, int val, String variant) {
        Range range = new Range();
        range.start = var;
        range.end = val;

        // A variant name that is registered again replaces the earlier entry.
        ArrayUtils.put(fontStyleRegistry, variant, range);
    }

}
