// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Hex {
    public static Object byteToHex(int a0) {
        return null;
    }

    public static byte[] decode(String a0) {
        return null;
    }

    public static text.HexTable table;

    public static String wordToHex(int a0) {
        return null;
    }
}
