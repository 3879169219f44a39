/*
 * Maps an element's tag name to a spacing factor by looking the tag up in the fixed blockTags
 * table and switching on the index it gets. Headings take their factor from a six-entry size table
 * through headingSize. List tags drop to 0 when an earlier sibling is also a list. Other known
 * tags get fixed values, and any unmatched index gives 0.
 */
package document.model;

import app.io.NameIndex;

/**
 * Spacing factors for block tags.
 */
public abstract class BlockSpacing {
    /** Heading size levels. */
    private static final double[] HEADING_SIZE_LEVELS = {
            0.67,
            0.83,
            1.0,
            1.33,
            1.67,
            2.33, };

    /** Block tags for index lookup. */
    public static final NameIndex blockTags = new NameIndex(new String[] {
            "h1",     // 0
            "h2",     // 1
            "h3",     // 2
            "h4",     // 3
            "h5",     // 4
            "h6",     // 5
            "dir",    // 6
            "menu",   // 7
            "ol",     // 8
            "ul",     // 9
            "blockquote",    // 10
            "dl",     // 11
            "figure", // 12
            "listing",// 13
            "plaintext", // 14
            "pre",    // 15
            "xmp",    // 16
            "p",      // 17
            "hr"      // 18
    });

    /**
     * Get the size for a heading level.
     * @param nestingLevel The level, 0 to 5.
     * @return The size, or 1 for levels out of range.
     */
    public static double headingSize(final int nestingLevel) {
        double fontSize;
        // Only levels 0 to 5 read the table, so the array access cannot go out of range; a level
        // of -1 or 6, for example, gives 1.
        if (nestingLevel >= 0 && nestingLevel < 6) {
            fontSize = HEADING_SIZE_LEVELS[nestingLevel];
        } else {
            fontSize = 1;
        }
        return fontSize;
    }

    /**
     * Get the spacing factor for an element by its tag name.
     * @param element The element.
     * @return The spacing factor.
     */
    public static double spacingFor(
            final Context3 element) {
        // Final and unassigned here, so every case must assign it exactly once before its break.
        final double result;

        final String tagName;
        tagName = element.getTagName();
        // The case labels below follow the order of the blockTags table, so index 0 is h1 and
        // index 18 is hr.
        final int mapped = blockTags.indexOf(tagName);

        // Counts sectioning siblings for h1 and serves as a found flag for the list tags; h2 to h6
        // set it to their own level.
        int nestingLevel = 0;
        TreeNode check;
        switch (mapped) {
            case 0:
                // Count article, aside, nav and section nodes, at most 5.
                check = element.getPreviousSibling();
                // Walks back through earlier siblings only, not ancestors. Example: two section
                // siblings and one nav before an h1 give level 3, so the factor is 1.33.
                while (check != null && nestingLevel < 5) {
                    if ("article".equals(check.getTagName())
                            || "aside".equals(check.getTagName())
                            || "nav".equals(check.getTagName())
                            || "section".equals(check.getTagName())) {
                        nestingLevel++;
                    }
                    check = check.getPreviousSibling();
                }

                result = (headingSize(nestingLevel));
                break;
            // h2 to h6 ignore their siblings: h2 takes level 1 (0.83), and so on up to h6 at level
            // 5 (2.33).
            case 1:
                nestingLevel = 1;
                result = (headingSize(nestingLevel));
                break;
            case 2:
                nestingLevel = 2;
                result = (headingSize(nestingLevel));
                break;
            case 3:
                nestingLevel = 3;
                result = (headingSize(nestingLevel));
                break;
            case 4:
                nestingLevel = 4;
                result = (headingSize(nestingLevel));
                break;
            case 5:
                nestingLevel = 5;
                result = (headingSize(nestingLevel));
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                // No spacing when nested in another list.
                check = element.getPreviousSibling();
                // Setting the flag to 1 ends the loop at the first list sibling found.
                while (check != null && nestingLevel == 0) {
                    if ("ol".equals(check.getTagName())
                            || "ul".equals(check.getTagName())
                            || "dir".equals(check.getTagName())
                            || "menu".equals(check.getTagName())) {
                        nestingLevel = 1;
                    }
                    check = check.getPreviousSibling();
                }

                // A list tag with any earlier list sibling gets 0; otherwise it gets 1.
                if (nestingLevel != 0) {
                    result = 0;
                } else {
                    result = 1;
                }
                break;
            // blockquote through xmp always get the full factor of 1.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                result = 1;
                break;
            case 17:
                // A p that is the root gets no spacing; any other p gets 1.
                if (element.isRoot()) {
                    result =
                            0;
                    break;
                } else {
                    result =
                            (1);
                    break;
                }
            case 18:
                result = (0.5);
                break;
            // Any index outside 0 to 18 gives 0.
            default:
                result = (0);
                break;
        }
        return result;
    }
}
