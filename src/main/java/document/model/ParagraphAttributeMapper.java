/*
 * Maps alignment and tab keywords to small integer codes through a name table whose positions
 * drive each branch of mapAlignment.
 */
package document.model;

import app.io.NameIndex;

public abstract class ParagraphAttributeMapper {
    /**
     * mapAlignment tests positions 6, 15, 16, 27, 28 and 46 to 53, so inserting or reordering
     * names shifts which keywords reach those cases.
     */
    public static final NameIndex alignmentKeywords = new NameIndex(new String[]{
            "allLines",
            "firstAndLastLine",
            "firstLineOnly",
            "lastLineOnly",
            "none",
            "top",
            "center",
            "baseline",
            "bottom",
            "auto",
            "drop",
            "margin",
            "inline",
            "inside",
            "outside",
            "left",
            "right",
            "text",
            "page",
            "notBeside",
            "not-beside",
            "around",
            "tight",
            "through",
            "exact",
            "atLeast",
            "at-least",
            "start",
            "end",
            "both",
            "distribute",
            "lowKashida",
            "low-kashida",
            "mediumKashida",
            "medium-kashida",
            "highKashida",
            "high-kashida",
            "thaiDistribute",
            "thai-distribute",
            "dot",
            "hyphen",
            "underscore",
            "heavy",
            "middleDot",
            "middle-dot",
            "clear",
            "l",
            "ctr",
            "r",
            "decimal",
            "dec",
            "bar",
            "num",
            "list"
    });

    /**
     * Traced by position: center and ctr give 1, and left, l and start give 0. right, r and end
     * give 2, decimal and dec give 3, bar gives 4, and num and list give 6. Every other name,
     * including unknown ones, gives 7. start and end also reset theme when one is given.
     */
    public static int mapAlignment(String s, Theme theme) {
        int g = alignmentKeywords.indexOf(s);
        if (g != 6) {
            if (g != 15) {
                if (g != 16) {
                    if (g == 27) {
                        if (theme != null) {
                            theme.reset();
                        }
                        return 0;
                    }
                    if (g == 28) {
                        if (theme != null) {
                            theme.reset();
                        }
                        return 2;
                    }
                    switch (g) {
                        case 46: {
                            return 0;
                        }
                        case 47: {
                            return 1;
                        }
                        case 48: {
                            // r leaves the switch and reaches the shared return 2, so it maps the
                            // same way as right.
                            break;
                        }
                        case 49:
                        case 50: {
                            return 3;
                        }
                        case 51: {
                            return 4;
                        }
                        case 52:
                        case 53: {
                            return 6;
                        }
                        default: {
                            return 7;
                        }
                    }
                }
                return 2;
            }
            return 0;
        }
        return 1;
    }

}
