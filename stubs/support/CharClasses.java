// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class CharClasses {
    public static boolean isSpace(char a0) {
        return false;
    }
}
