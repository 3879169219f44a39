// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ControlChars {
    public static String LINE_BREAK;

    public static Object LINE_BREAKS;

    public static String PAGE_BREAK;

    public static Object PARAGRAPH_MARK;

    public static String SPACE;

    public static String TAB;
}
