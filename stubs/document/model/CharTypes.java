// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharTypes {
    public static boolean isPageBreak(int a0) {
        return false;
    }

    public static boolean isText(int a0) {
        return false;
    }

}
