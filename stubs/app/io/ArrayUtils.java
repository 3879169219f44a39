// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ArrayUtils {
    public static long add(long a0, Object a1) {
        return 0;
    }

    public static boolean areEqual(Object a0, Object a1) {
        return false;
    }

    public static void checkIndex(int a0, int a1) {
    }

    public static void checkNonNegative(int a0, String a1) {
    }

    public static void checkNotNull(Object a0, String a1) {
    }

    public static void checkParameter(String a0, String a1) {
    }

    public static double checkRange(double a0, double a1, double a2, boolean a3, String a4) {
        return 0;
    }

    public static void clearRange(int a0, Object a1, int[] a2) {
    }

    public static <T> T copy(Object a0, int a1, Object a2, int a3, int a4) {
        return null;
    }

    public static <T> T getValue(java.util.HashMap a0, document.model.Row a1) {
        return null;
    }

    public static float getY(long a0) {
        return 0;
    }

    public static float highFloat(long a0) {
        return 0;
    }

    public static int indexOf(char a0, char[] a1, int a2) {
        return 0;
    }

    public static boolean isSameClass(document.model.Comparable a0, Object a1) {
        return false;
    }

    public static boolean isZero(long a0) {
        return false;
    }

    public static Object languageTag(int a0, boolean a1) {
        return null;
    }

    public static float of(float a0, float a1) {
        return 0;
    }

    public static boolean oneIsNull(Object a0, Object a1) {
        return false;
    }

    public static <T> T pack(double a0, double a1) {
        return null;
    }

    public static long packFloats(float a0, float a1) {
        return 0;
    }

    public static long packPoint(float a0, float a1) {
        return 0;
    }

    public static long point(float a0, float a1) {
        return 0;
    }

    public static void put(java.util.HashMap a0, Object a1, Object a2) {
    }

    public static void putEntry(java.util.HashMap a0, String a1, String a2) {
    }

    public static void putRanges(java.util.HashMap a0, String a1, int[] a2) {
    }

    public static void putValue(java.util.HashMap a0, Object a1, Object a2) {
    }

    public static boolean referenceEquals(Object a0, Object a1) {
        return false;
    }

    public static String remove(java.util.HashMap a0, String a1) {
        return null;
    }

    public static void removeKey(java.util.HashMap a0, int a1) {
    }

    public static void requireNonNegative(int a0, String a1) {
    }

    public static void requireNonNull(Object a0, String a1) {
    }

    public static void requireNotNull(String a0, String a1) {
    }

    public static int roundToInt(float a0) {
        return 0;
    }

    public static boolean same(long a0, long a1) {
        return false;
    }

    public static boolean sameClass(Object a0, Object a1) {
        return false;
    }

    public static boolean sameType(document.model.Identifier a0, Object a1) {
        return false;
    }

    public static int secondaryKey(long a0) {
        return 0;
    }

    public static float secondFloat(long a0) {
        return 0;
    }

    public static float toFloat(long a0) {
        return 0;
    }

    public static long toLong(float a0, float a1) {
        return 0;
    }

    public static double toPoints(int a0) {
        return 0;
    }

    public static void transformRange(int a0, int a1, byte[] a2) {
    }

    public static Object unpackHigh(long a0) {
        return null;
    }

    public static float unpackTop(long a0) {
        return 0;
    }

    public static float unpackY(Object a0) {
        return 0;
    }

    public static int yOf(long a0) {
        return 0;
    }

    public static void putIn(java.util.HashMap a0, Object a1, Object a2) {
    }
}
