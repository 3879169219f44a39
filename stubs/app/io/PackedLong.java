// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PackedLong {
    public static int compare(double a0, double a1) {
        return 0;
    }

    public static byte[] decodeBase64(String a0) {
        return null;
    }

    public static float decodeY(long a0) {
        return 0;
    }

    public static long encode(float a0, float a1) {
        return 0;
    }

    public static String encodeBase64(int a0, int a1, byte[] a2) {
        return null;
    }

    public static String format(int a0) {
        return null;
    }

    public static float getHeight(long a0) {
        return 0;
    }

    public static double getHigh(long a0) {
        return 0;
    }

    public static int getSecond(long a0) {
        return 0;
    }

    public static float getY(long a0) {
        return 0;
    }

    public static int high(long a0) {
        return 0;
    }

    public static float highBitsToFloat(long a0) {
        return 0;
    }

    public static float highFloat(long a0) {
        return 0;
    }

    public static boolean isEmpty(document.model.NodeBase.Size a0) {
        return false;
    }

    public static boolean isInvalid(long a0) {
        return false;
    }

    public static boolean isZero(Object a0) {
        return false;
    }

    public static long of(float a0, float a1) {
        return 0;
    }

    public static long pack(float a0, float a1) {
        return 0;
    }

    public static document.model.ShapeInfo.Extent packSize(float a0, float a1) {
        return null;
    }

    public static void pipe(Object a0, java.util.zip.ZipOutputStream a1) {
    }

    public static String toBase64(byte[] a0) {
        return null;
    }

    public static String toBase64(int a0, int a1, byte[] a2) {
        return null;
    }

    public static byte[] toBytes(String a0) {
        return null;
    }

    public static double toDouble(Object a0) {
        return 0;
    }

    public static float toPoints(float a0) {
        return 0;
    }

    public static float unpackHeight(long a0) {
        return 0;
    }

    public static float unpackY(long a0) {
        return 0;
    }

    public static void writePrintTicket(document.model.RawXmlWriter a0, long a1, boolean a2) {
    }
}
