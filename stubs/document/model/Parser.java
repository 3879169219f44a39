// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Parser {
    public static int findSpace(int a0, int a1, String a2) {
        return 0;
    }

    public static boolean isSpace(char a0) {
        return false;
    }

    public static int skipSpaces(int a0, int a1, String a2) {
        return 0;
    }
}
