// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleKey {
    public static String ALTERNATE;

    public static String breakChars;

    public static String wrapChars;

    public static String CARRIAGE_RETURN;

    public static String CLOSE;

    public static String COLUMN_BREAK;

    public static String DEFAULT;

    public static String controlChars;

    public static String frameMark;

    public static String INNER;

    public static String LINE_BREAK;

    public static String LINE_SEPARATOR;

    public static String lineBreak;

    public static String NEXT_LINE;

    public static String NON_BREAKING_HYPHEN;

    public static String OPEN;

    public static String OUTER;

    public static String PAGE_BREAK;

    public static String PARAGRAPH_SEPARATOR;

    public static String paragraphMark;

    public static String runMark;

    public static String ROW_TEXT;

    public static String SEPARATOR;

    public static String separator;

    public static String SOFT_HYPHEN;

    public static String specialBreak;

    public static String TAB;

    public static String defaultHeading;

    public static String PARAGRAPH_END;

    public static String SPECIAL_TEXT;
}
