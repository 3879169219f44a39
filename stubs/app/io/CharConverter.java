// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharConverter {
    public static char convert(char a0) {
        return 0;
    }

    public static char convertChar(char a0) {
        return 0;
    }

    public static FontFamily defaultFont() {
        return null;
    }

    public static boolean isSymbolFont(Object a0) {
        return false;
    }

    public static Object mapSymbol(Object a0) {
        return null;
    }

    public static String[] names;

    public static boolean needsConversion(String a0) {
        return false;
    }

    public static <T> T normalize(Object a0) {
        return null;
    }
}
