// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NumberParser {
    public static boolean isNumber(String a0) {
        return false;
    }

    public static Object parseHex(String a0) {
        return null;
    }

    public static int parseInt(String a0) {
        return 0;
    }
}
