// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NumberFormatter {
    public static Object charToHex(char a0) {
        return null;
    }

    public static app.locale.Culture culture;

    public static document.model.Visitor.Current current() {
        return null;
    }

    public static char decimalSeparator() {
        return 0;
    }

    public static docx.writer.NumberParser DEFAULT;

    public static class Default {
        public common.PictState.Pattern pattern;
    }

    public static formats.FormatInfo DEFAULT_FORMAT;

    public static document.model.FormatConfig.Mode defaultMode;

    public static numbers.DecimalStyle defaultStyle;

    public static common.Tag defaultTag;

    public static document.model.TextFormat FORMAT;

    public static class Format {
        public String getText() {
            return null;
        }
    }

    public static fonts.FontFormat format;

    public static <T> T format(Object a0) {
        return null;
    }

    public static app.io.NumberFormatter.Format format(double a0, document.model.TabStop a1, boolean a2, Object a3) {
        return null;
    }

    public static String format(float a0, int a1) {
        return null;
    }

    public static docx.writer.FormatSpec Format70Parser;

    public static Object formatDate(TableWidth a0) {
        return null;
    }

    public static String formatDecimal(Object a0) {
        return null;
    }

    public static String formatDouble(Object a0) {
        return null;
    }

    public static String formatExponent(double a0) {
        return null;
    }

    public static String formatFixed(double a0) {
        return null;
    }

    public static String formatHex(int a0) {
        return null;
    }

    public static Object formatNumber(int a0) {
        return null;
    }

    public static class Formats {
        public LocaleFormat get() {
            return null;
        }
    }

    public static app.io.NumberFormatter.Formats formats;

    public static app.io.NumberFormatter.Default getDefault() {
        return null;
    }

    public static int getListSeparator() {
        return 0;
    }

    public static format.NumberStyle instance;

    public static base.NumberFormatInfo invariant;

    public static boolean isBlank(String a0) {
        return false;
    }

    public static boolean isNumber(String a0) {
        return false;
    }

    public static boolean isNumberOnly(String a0) {
        return false;
    }

    public static int listSeparator() {
        return 0;
    }

    public static <T> T parse(String a0) {
        return null;
    }

    public static int parseCategory(String a0) {
        return 0;
    }

    public static TableWidth parseDate(Object a0) {
        return null;
    }

    public static int parseDegrees(String a0) {
        return 0;
    }

    public static double parseDouble(String a0) {
        return 0;
    }

    public static BiffRecord parseFormat(String a0) {
        return null;
    }

    public static int parseHex(String a0) {
        return 0;
    }

    public static int parseIndex(String a0) {
        return 0;
    }

    public static int parseInt(String a0) {
        return 0;
    }

    public static int parseIntOrMin(String a0) {
        return 0;
    }

    public static int parseLevel(String a0) {
        return 0;
    }

    public static int parseNumber(String a0) {
        return 0;
    }

    public static int parseValue(String a0) {
        return 0;
    }

    public static docx.writer.NumberPattern pattern;

    public static String toHex(int a0) {
        return null;
    }

    public static String toHexByte(Object a0) {
        return null;
    }

    public static int toInt(Object a0) {
        return 0;
    }

    public static String toShortHex(char a0) {
        return null;
    }

    public static int tryParse(String a0) {
        return 0;
    }

    public static docx.writer.FormatInfo value;
}
