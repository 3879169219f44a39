// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Bits {
    public Bits(int a0) {
    }

    public void close() {
    }

    public static char firstChar(char a0) {
        return 0;
    }

    public static boolean isBlank(String a0) {
        return false;
    }

    public static boolean isBoundary(char a0) {
        return false;
    }

    public static boolean isMarkChar(char a0) {
        return false;
    }

    public static boolean isSpace(char a0) {
        return false;
    }

    public static boolean isSymbol(char a0) {
        return false;
    }

    public static boolean isWhitespace(char a0) {
        return false;
    }

    public static boolean isWordChar(char a0) {
        return false;
    }

    public static <T> T normalize(char a0) {
        return null;
    }

    public static long pack(int a0, int a1) {
        return 0;
    }

    public static long packSize(int a0, int a1) {
        return 0;
    }

    public static long toUnsignedInt(Object a0) {
        return 0;
    }
}
