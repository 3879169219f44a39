// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FloatMath {
    public void writeFields(FontWriter a0) {
    }

    public static long scaledSize(long a0, double a1, double a2, double a3) {
        return 0;
    }

    public void appendWord(StringBuilder a0, String a1, boolean a2) {
    }

    public static Object boxed(double a0) {
        return null;
    }

    public String conjunction() {
        return null;
    }

    public static <T> T convert(Object a0, double a1, int a2) {
        return null;
    }

    public static long[] CRC_TABLE;

    public String emptyWord() {
        return null;
    }

    public static class Expand {
        public <T> T getItems() {
            return null;
        }
    }

    public static app.io.FloatMath.Expand expand(document.model.Declaration a0, document.model.ExpandOptions a1) {
        return null;
    }

    public static <T> T find(StringMatcher a0, String a1) {
        return null;
    }

    public static Object findByKey(Object a0, document.model.Paragraph a1) {
        return null;
    }

    public static String format(double a0) {
        return null;
    }

    public static float fromDouble(double a0) {
        return 0;
    }

    public static float fromInt(int a0) {
        return 0;
    }

    public static Object fromTwips(int a0) {
        return null;
    }

    public static <T> T get(java.util.HashMap a0, Object a1) {
        return null;
    }

    public static ParseStateHolder getEntry(java.util.HashMap a0, Object a1) {
        return null;
    }

    public static <T> T getOrDefault(Object a0, Object a1, int a2) {
        return null;
    }

    public static Object getOrNull(java.util.HashMap a0, Object a1) {
        return null;
    }

    public static Object getResource(Object a0, document.model.Visitor.Current a1, String a2) {
        return null;
    }

    public static <T> T getValue(Object a0, Object a1) {
        return null;
    }

    public boolean isCompound() {
        return false;
    }

    public static <T> T lookup(Object a0, Object a1) {
        return null;
    }

    public static Object mapGet(Object a0, Object a1) {
        return null;
    }

    public boolean needsPlural(boolean a0, int a1, java.util.ArrayList a2, int a3) {
        return false;
    }

    public static <T> T normalize(double a0) {
        return null;
    }

    public String[] ordinals() {
        return null;
    }

    public String ordinalSuffix() {
        return null;
    }

    public static HueModifier pathFromArc(long[] a0, int a1, int a2, float a3) {
        return null;
    }

    public static HueModifier pathFromPoints(long[] a0, boolean a1) {
        return null;
    }

    public static HueModifier pathFromRect(Bounds2 a0) {
        return null;
    }

    public static int pixelsToUnits(int a0) {
        return 0;
    }

    public static Object pointsToEmu(double a0) {
        return null;
    }

    public static int pointsToUnits(double a0) {
        return 0;
    }

    public static int remap(char a0) {
        return 0;
    }

    public static int round(double a0) {
        return 0;
    }

    public static int roundedEmu(Double a0) {
        return 0;
    }

    public static int roundToInt(double a0) {
        return 0;
    }

    public static int roundTwips(Object a0) {
        return 0;
    }

    public static Object roundUp(int a0) {
        return null;
    }

    public static int roundValue(float a0) {
        return 0;
    }

    public static int sanitize(float a0) {
        return 0;
    }

    public static double scale(int a0) {
        return 0;
    }

    public static int scaleCoord(Object a0, double a1) {
        return 0;
    }

    public static int scaled(int a0) {
        return 0;
    }

    public static float scaledSize(int a0) {
        return 0;
    }

    public static Object scaleFactor(float a0) {
        return null;
    }

    public String scaleName(int a0, boolean a1, int a2, java.util.ArrayList a3) {
        return null;
    }

    public String separator() {
        return null;
    }

    public static int spacingFor(int a0) {
        return 0;
    }

    public String[] tensNames() {
        return null;
    }

    public String[] tensNamesPlural() {
        return null;
    }

    public String tensWord(int a0, boolean a1) {
        return null;
    }

    public static float toBits(float a0) {
        return 0;
    }

    public static double toDouble(int a0) {
        return 0;
    }

    public static double toEmu(double a0) {
        return 0;
    }

    public static Object toFix16x16(double a0) {
        return null;
    }

    public static Object toFixed(double a0) {
        return null;
    }

    public static Object toFixedPoint(double a0) {
        return null;
    }

    public static <T> T toFloat(double a0) {
        return null;
    }

    public static int toInt(double a0) {
        return 0;
    }

    public static Integer toInteger(Object a0) {
        return null;
    }

    public static int toIntRounded(double a0) {
        return 0;
    }

    public static Object toPoint(Object a0) {
        return null;
    }

    public static int toPoints(double a0) {
        return 0;
    }

    public static int toTwips(double a0) {
        return 0;
    }

    public static int toUnits(double a0) {
        return 0;
    }

    public static Object toUnitsDouble(double a0) {
        return null;
    }

    public static Object toValue(Object a0) {
        return null;
    }

    public static byte[] transform(byte[] a0) {
        return null;
    }

    public String[] units() {
        return null;
    }

    public String unitWord(int a0, boolean a1) {
        return null;
    }

    public void writeCompound(StringBuilder a0, int a1, int a2, int a3, boolean a4, boolean a5, boolean a6, boolean a7, java.util.ArrayList a8, int a9) {
    }

    public void writeHundreds(StringBuilder a0, int a1, boolean a2, boolean a3, boolean a4, boolean a5, boolean a6, java.util.ArrayList a7, int a8) {
    }

    public void writeTens(StringBuilder a0, int a1, int a2, boolean a3, boolean a4, boolean a5, boolean a6, java.util.ArrayList a7, int a8) {
    }

    public void writeTriplet(StringBuilder a0, int a1, int a2, boolean a3, boolean a4, boolean a5, boolean a6, java.util.ArrayList a7, int a8) {
    }

    public String zeroWord(boolean a0) {
        return null;
    }

    public static Object getFrom(java.util.HashMap a0, Object a1) {
        return null;
    }

    public static long packSize(Object a0) {
        return 0;
    }
}
