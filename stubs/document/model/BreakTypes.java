// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BreakTypes {
    public static boolean isBreak(Object a0) {
        return false;
    }

    public static String toBreakType(char a0, boolean a1) {
        return null;
    }
}
