/*
 * Turns an alignment keyword into a small code, and for some keywords first resets the given theme
 * to its default.
 */
package document.model;

import app.io.NameIndex;

public abstract class LayoutKeywords {
    public static final NameIndex alignmentKeywords = new NameIndex(new String[]{"left", "start", "center", "right", "end", "auto", "exact", "atLeast", "at-least", "continue", "restart", "top", "bottom"});

    public static int applyAlignmentKeyword(String s, Theme theme) {
        // The result is the keyword's position in the list. So "start" is 1, "center" 2, "right" 3
        // and "end" 4, while "left" and unknown words fall to the default.
        int result = alignmentKeywords.indexOf(s);

        switch (result)
        {
            case 1:
                theme.applyDefault();
                return 0;

            case 2:
                return 1;

            case 3:
                // "right" resets the theme and then falls through to return 2, the same code as
                // "end". "start" also resets the theme but returns 0.
                theme.applyDefault();
                // falls through
            case 4:
                return 2;

            default:
                return 0;
        }
    }
}
