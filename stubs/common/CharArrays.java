// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class CharArrays {
    public static boolean contains(char[] a0, char a1) {
        return false;
    }
}
