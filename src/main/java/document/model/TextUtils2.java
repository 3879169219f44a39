/*
 * Static text helpers for HTML output. They recognise p and h1–h6 block tags, and parse integers
 * leniently, returning Integer.MIN_VALUE as the failure sentinel. They also trim and quote-escape
 * URLs, collapse whitespace, test whether paragraph content is visible or consists only of break
 * characters, and hold a keyword index. The helpers are independent, but several share
 * isWhitespace and isControlChar, which define what counts as blank or control.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;

public abstract class TextUtils2 {
    
    /**
     * Matching is case-sensitive, and a null tag returns false because equals is called on the
     * literals.
     */
    public static boolean isBlockTag(String tagName) {
        return "p".equals(tagName) || "h1".equals(tagName) 
            || "h2".equals(tagName) || "h3".equals(tagName)
            || "h4".equals(tagName) || "h5".equals(tagName) 
            || "h6".equals(tagName);
    }
    
    /**
     * Skips leading blanks and reads an optional sign, then digits up to the first non-digit;
     * trailing text is ignored, so " -42px" gives -42. Null, blank input or no digit after the
     * sign gives Integer.MIN_VALUE. Overflow clamps to MAX_VALUE or -MAX_VALUE, so MIN_VALUE never
     * comes from a parsed number. The long accumulator is checked after every digit, so it cannot
     * overflow.
     */
    public static int parseInteger(String value) {
        if (value == null) {
            return Integer.MIN_VALUE;
        }

        int index = 0;
        for (; index < value.length() && isWhitespace(value.charAt(index)); ++index) {
        }

        if (index >= value.length()) {
            return Integer.MIN_VALUE;
        }

        int sign = 1;
        if (value.charAt(index) == '-') {
            sign = -1;
            ++index;
        } else if (value.charAt(index) == '+') {
            ++index;
        }
        if (index >= value.length()) {
            return Integer.MIN_VALUE;
        }

        if (!StringUtils.isDigit(value.charAt(index))) {
            return Integer.MIN_VALUE;
        }

        long result = 0;
        for (; index < value.length() && StringUtils.isDigit(value.charAt(index)); ++index) {
            result = result * 10 + (value.charAt(index) - '0');
            if (result > Integer.MAX_VALUE) {
                if (sign > 0) {
                    return Integer.MAX_VALUE;
                } else {
                    return -Integer.MAX_VALUE;
                }
            }
        }

        int absVal = (int) result;
        if (sign > 0) {
            return absVal;
        } else {
            return -absVal;
        }
    }
    
    /**
     * Only tab, LF, FF, CR and space count; other Unicode spaces do not.
     */
    public static boolean isWhitespace(char ch) {
        return ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ';
    }

    
    /**
     * Both failures and negative numbers give Integer.MIN_VALUE, while "0" gives 0.
     */
    public static int parseNonNegativeInt(String value) {
        if (value == null) {
            return Integer.MIN_VALUE;
        }

        int result = parseInteger(value);
        if (result >= 0) {
            return result;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    
    /**
     * Null or empty input is returned unchanged. Control and blank characters are trimmed from
     * both ends, and the trailing scan stops at the leading count, so an all-blank value gives "".
     * Inside, quotes become %22 and tab, LF and CR are dropped. Example: "  a\"b\n " gives
     * "a%22b".
     */
    public static String cleanUrl(String value) {
        if (!StringUtils.isNotEmpty(value)) {
            return value;
        }

        int index = 0;
        int whiteSpaceLeadingCh, whiteSpaceTrailingCh = 0;
        for (whiteSpaceLeadingCh = 0; index < value.length(); ++index) {
            if (isControlChar(value.charAt(index)) || isWhitespace(value.charAt(index))) {
                ++whiteSpaceLeadingCh;
                continue;
            }
            break;
        }

        for (index = value.length() - 1; index >= whiteSpaceLeadingCh; --index) {
            if (isControlChar(value.charAt(index)) || isWhitespace(value.charAt(index))) {
                ++whiteSpaceTrailingCh;
                continue;
            }
            break;
        }

        int cleanLength = value.length() - whiteSpaceLeadingCh - whiteSpaceTrailingCh;
        if (cleanLength == 0) {
            return "";
        }

        StringBuilder res = new StringBuilder(cleanLength);
        for (int i = whiteSpaceLeadingCh; i < whiteSpaceLeadingCh + cleanLength; ++i) {
            char ch = value.charAt(i);

            if (ch == '"') {
                res.append("%22");
            } else if (ch != '\n' && ch != '\r' && ch != '\t') {
                res.append(ch);
            }
        }

        return res.toString();
    }

    
    /**
     * Returns false for a paragraph inside a NodeWrapper, or when attribute 1310 is set with zero
     * width or 1430 is set with zero height; otherwise the cell style's display flag decides.
     */
    public static boolean isRenderable(ShapeNode2 paragraph, TableCellStyle parentStyle) {
        if (paragraph.getParentNode() instanceof NodeWrapper) {
            return false;
        }

        if ((parentStyle.hasAttr(1310) && parentStyle.getWidth() == 0)
                || (parentStyle.hasAttr(1430) && parentStyle.getHeight() == 0)) {
            return false;
        }

        return parentStyle.isDisplayed();
    }

    
    /**
     * Keeps the first blank of each run, turning tabs and similar characters into ' ', and drops
     * the rest of the run. With processLeadingChars, blanks before the first other character are
     * dropped. With replaceControlChars, control characters are removed without ending a run. The
     * copy is made lazily, so unchanged input returns the same instance. Example: "a \t b" gives
     * "a b", and "x  " gives "x ".
     */
    public static String collapseWhitespace(String value, boolean replaceControlChars, boolean replaceWhiteSpaceChars,
            boolean processLeadingChars) {
        boolean needSkipWs = true;
        boolean modified = false;
        StringBuilder result = null;

        for (int i = 0; i < value.length(); ++i) {
            char ch = value.charAt(i);
            boolean isNonDeletableCh = !(replaceControlChars && isControlChar(ch));

            boolean isSkipCh;
            boolean appended;

            if (isNonDeletableCh && replaceWhiteSpaceChars && isWhitespace(ch)) {
                if (processLeadingChars || !needSkipWs) {
                    isSkipCh = false;
                    appended = false;
                } else {
                    isSkipCh = ch != ' ';
                    appended = true;
                }

                needSkipWs = false;
            } else if (isNonDeletableCh) {
                isSkipCh = false;
                appended = true;
                needSkipWs = true;
                processLeadingChars = false;
            } else {
                isSkipCh = false;
                appended = false;
            }

            if ((!appended || isSkipCh) && !modified) {
                result = new StringBuilder(value.length());
                modified = true;
                result.append(value, 0, i);
            }

            if (appended) {
                if (isSkipCh) {
                    result.append(' ');
                } else if (modified) {
                    result.append(ch);
                }
            }
        }

        return modified ? result.toString() : value;
    }

    
    /**
     * Covers 0x01–0x1F except tab and LF, so CR and FF count as control characters and NUL does
     * not.
     */
    public static boolean isControlChar(char ch) {
        return (ch != '\t' && ch != '\n' && ch > 0 && ch <= 0x001F);
    }

    /** A list level whose number format is 23 (bullet) shows a bullet instead of a number. */
    public static boolean isBullet(StyleRun level) {
        return level.getType() == 23;
    }

    public static String applyPattern(common.PictState.Pattern pattern, Object replacement, ContentContext context) {
        return null;
    }

    
    /**
     * Null in gives null out; otherwise the table's properties are built with kind 3.
     */
    public static TableCellStyle getTableFormat(ShapeNode2 table) {
        if (table == null) {
            return null;
        }

        return table.createProperties(3);
    }

    
    /**
     * Every child must be a ContainerNode whose text holds only the two listed characters, and at
     * least one must appear; a paragraph with no children or only empty texts gives false.
     */
    public static boolean isOnlyPageBreaks(ShapeNode2 paragraph) {
        boolean result = false;
        for (ContentItem child = paragraph.firstChild; child != null; child = child
                .getNextSibling()) {
            if (!(child instanceof ContainerNode)) {
                return false;
            }

            String value = child.getText();
            for (int valueIndex = 0; valueIndex < value.length(); ++valueIndex) {
                if (value.charAt(valueIndex) == 0xC /* FF */ || value.charAt(valueIndex) == 0xE /* SO */) {
                    result = true;
                } else {
                    return false;
                }
            }
        }

        return result;
    }

    /**
     * LF is itself whitespace, so it is tested first; it counts as visible unless newlineIsBlank.
     * For example, "\n" with false returns true.
     */
    public static boolean hasVisibleChars(String value, boolean newlineIsBlank) {
        for (int i = 0; i < value.length(); ++i) {
            char ch = value.charAt(i);
            if (ch == '\n' ? !newlineIsBlank : !isWhitespace(ch)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The index includes the wrap, anchor, height-rule and mirroring keywords that ElementWriter
     * writes as -aw- property values.
     */
    public static final NameIndex KEYWORDS = new NameIndex(
        new String[]{
                // alignment
                "left", "right", "center", "justify",
                //tab
                "decimal", "bar", "list", "clear", "none", "dots", "dashes", "line", "heavy", "middledot",
                // wrap
                "inline", "topbottom", "square", "tight", "through",
                // left, right
                "margin", "page", "column", "character", "leftmargin", "rightmargin", "insidemargin", "outsidemargin",
                // top, bottom
                "paragraph", "topmargin", "bottommargin", "top", "middle", "bottom",
                "rtl", "ltr", "-aw-start", "around", 
                // wrap types 
                "auto", "no-wrap-beside", 
                // height rules
                "at-least", "exactly",
                // mirroring
                "inside", "outside" 
         });

}
