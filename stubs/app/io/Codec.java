// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Codec {
    public static Decoder decoder(StreamReader a0, int a1) {
        return null;
    }

    public static int detectFormat(byte[] a0) {
        return 0;
    }

    public static Object INSTANCE;

    public static boolean isSupported(Object a0) {
        return false;
    }

    public static boolean needsConversion(int a0) {
        return false;
    }

    public static <T> T placeholder() {
        return null;
    }

    public static Object typeOf(Object a0) {
        return null;
    }
}
