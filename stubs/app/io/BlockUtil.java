// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BlockUtil {
    public int adjustOffset(int a0) {
        return 0;
    }

    public static int align(int a0, int a1) {
        return 0;
    }

    public static boolean approxEqual(double a0, double a1, double a2) {
        return false;
    }

    public static boolean approxEquals(double a0, double a1, double a2) {
        return false;
    }

    public static boolean areEqual(Object a0, Object a1) {
        return false;
    }

    public static boolean arraysEqual(Object a0, Object a1) {
        return false;
    }

    public static long bezierPoint(Object a0, Object a1, Object a2, Object a3, float a4) {
        return 0;
    }

    public static int binarySearch(Object a0, int a1, Object a2) {
        return 0;
    }

    public static Bounds2 boundsOf(Object a0, long[] a1) {
        return null;
    }

    public static long center(Bounds2 a0) {
        return 0;
    }

    public static <T> T clamp(double a0, double a1) {
        return null;
    }

    public static <T> T clamp(float a0, float a1, float a2) {
        return null;
    }

    public static int compareDistance(long a0, long a1) {
        return 0;
    }

    public static boolean contains(Object a0, String[] a1) {
        return false;
    }

    public static long[] coordsOf(ShadingObject a0) {
        return null;
    }

    public static long[] corners(Object a0) {
        return null;
    }

    public static Object curveLength(long a0, long a1, long a2, long a3) {
        return null;
    }

    public static byte[] DEFAULT_DATA;

    public static float distance(long a0, long a1) {
        return 0;
    }

    public static int divideRoundUp(int a0, int a1) {
        return 0;
    }

    public static document.model.LayoutBase.Data EMPTY;

    public static Object EMPTY_BYTES;

    public static boolean equalBlocks(byte[] a0, byte[] a1) {
        return false;
    }

    public static void fill(byte[] a0, byte a1) {
    }

    public static boolean floatLessOrEqual(float a0, float a1) {
        return false;
    }

    public static String formatStyle(Object a0) {
        return null;
    }

    public int getSize() {
        return 0;
    }

    public static String getText(document.model.ValueSource a0) {
        return null;
    }

    public static boolean greaterOrEqual(double a0, double a1) {
        return false;
    }

    public static boolean greaterThan(int a0, float a1) {
        return false;
    }

    public static boolean hasBytes(byte[] a0) {
        return false;
    }

    public static boolean hasContent(byte[] a0) {
        return false;
    }

    public static boolean hasNames(String[] a0) {
        return false;
    }

    public static boolean isBlank(Object a0) {
        return false;
    }

    public static boolean isClose(Object a0, double a1, double a2) {
        return false;
    }

    public static boolean isClose(float a0, float a1) {
        return false;
    }

    public static boolean isEqualWithin(Object a0, double a1, double a2) {
        return false;
    }

    public static boolean isEven(int a0) {
        return false;
    }

    public static boolean isFiniteValue(double a0) {
        return false;
    }

    public static boolean isInvalid(float a0) {
        return false;
    }

    public static boolean isInvalidValue(float a0) {
        return false;
    }

    public static boolean isLess(float a0, int a1) {
        return false;
    }

    public static boolean isNaNish(double a0) {
        return false;
    }

    public static boolean isNaNValue(double a0) {
        return false;
    }

    public static boolean isNear(Object a0, double a1) {
        return false;
    }

    public static boolean isNearlyZero(float a0) {
        return false;
    }

    public static boolean isNearZero(long a0) {
        return false;
    }

    public static boolean isPresent(double a0) {
        return false;
    }

    public static boolean isSecondary(int a0) {
        return false;
    }

    public static boolean isSpecialKind(Object a0) {
        return false;
    }

    public static boolean isTiny(double a0) {
        return false;
    }

    public static boolean isUndefined(double a0) {
        return false;
    }

    public static boolean isUnset(double a0) {
        return false;
    }

    public static boolean isUnsetWidth(double a0) {
        return false;
    }

    public static boolean isWhole(int a0) {
        return false;
    }

    public static boolean isWithin(double a0, double a1, double a2) {
        return false;
    }

    public static boolean isZero(Object a0) {
        return false;
    }

    public static boolean lessOrEqual(double a0, double a1) {
        return false;
    }

    public static float lineLength(long a0, long a1) {
        return 0;
    }

    public static boolean listsEqual(java.util.ArrayList a0, java.util.ArrayList a1) {
        return false;
    }

    public static boolean matches(String a0, Object a1) {
        return false;
    }

    public static double min(double a0, double a1) {
        return 0;
    }

    public static String nameOf(Object a0) {
        return null;
    }

    public static boolean nearlyEqual(double a0, double a1, double a2) {
        return false;
    }

    public static boolean nearlyEqual(float a0, float a1) {
        return false;
    }

    public static boolean nearlyEquals(double a0, double a1, double a2) {
        return false;
    }

    public static double normalizeAngle(double a0) {
        return 0;
    }

    public static double normalizeDegrees(float a0) {
        return 0;
    }

    public static Object normalizeKind(Object a0) {
        return null;
    }

    public static boolean notAfter(Object a0, Object a1) {
        return false;
    }

    public static boolean notBefore(Object a0, Object a1) {
        return false;
    }

    public static Object[] range(engine.LinearMode a0) {
        return null;
    }

    public static Bounds2 rotate(Bounds2 a0, float a1) {
        return null;
    }

    public static int round(double a0) {
        return 0;
    }

    public static double roundAngle(double a0) {
        return 0;
    }

    public static int roundToInt(double a0) {
        return 0;
    }

    public static boolean sameElements(java.util.ArrayList a0, java.util.ArrayList a1) {
        return false;
    }

    public static boolean samePoint(Object a0, Object a1) {
        return false;
    }

    public static int scale(int a0, int a1) {
        return 0;
    }

    public static int toInt(double a0) {
        return 0;
    }

    public static DisposablePath toPath(Object a0) {
        return null;
    }

    public static int toPixels(Object a0) {
        return 0;
    }

    public static String toText(String[] a0) {
        return null;
    }

    public static int toTwips(double a0) {
        return 0;
    }

    public static int units(double a0) {
        return 0;
    }

    public static double wrap(double a0, double a1) {
        return 0;
    }

    public void writeTo(ParseContext a0) {
    }
}
