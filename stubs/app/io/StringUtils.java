// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringUtils {
    public static String append(char a0, String a1) {
        return null;
    }

    public static String appendWith(String a0, Object a1, String a2) {
        return null;
    }

    public static boolean areEqual(String a0, String a1) {
        return false;
    }

    public static boolean areEqual(int a0, String a1, String a2) {
        return false;
    }

    public static Object CHARSET;

    public static void checkNotNull(String a0) {
    }

    public static String clean(String a0) {
        return null;
    }

    public static String collapse(String a0, Object a1) {
        return null;
    }

    public static boolean compare(Object a0, Object a1, Object a2) {
        return false;
    }

    public static int compare(String a0, String a1, boolean a2) {
        return 0;
    }

    public static boolean compareWith(int a0, String a1, String a2) {
        return false;
    }

    public static int computeBits(int a0, int a1, boolean a2) {
        return 0;
    }

    public static String concat(String a0, String a1) {
        return null;
    }

    public static String concat(String a0, String a1, String a2) {
        return null;
    }

    public static boolean contains(String a0, String a1, boolean a2) {
        return false;
    }

    public static boolean containsAt(int a0, String a1, String a2) {
        return false;
    }

    public static boolean containsToken(int a0, String a1, String a2) {
        return false;
    }

    public static boolean containsWord(int a0, Object a1, String a2) {
        return false;
    }

    public static <T> T copy(document.model.LayoutBase.Data a0) {
        return null;
    }

    public static <T> T copy(document.model.LayoutBase.Data a0, document.model.ByteSink a1) {
        return null;
    }

    public static void copyStream(document.model.ByteSink a0, document.model.ByteSink a1) {
    }

    public static char[] DECODE_TABLE;

    public static byte[] decodeBase64(String a0) {
        return null;
    }

    public static byte[] decodeBytes(String a0) {
        return null;
    }

    public static String decodeWith(String a0, Object a1) {
        return null;
    }

    public static Object DEFAULT_WHITESPACE;

    public static boolean empty() {
        return false;
    }

    public static boolean endsWith(Object a0, String a1, Object a2) {
        return false;
    }

    public static boolean endsWithAt(int a0, Object a1, String a2) {
        return false;
    }

    public static boolean endsWithSuffix(int a0, String a1, String a2) {
        return false;
    }

    public static boolean equal(String a0, String a1) {
        return false;
    }

    public static boolean equals(String a0, Object a1) {
        return false;
    }

    public static boolean equals2(String a0, String a1) {
        return false;
    }

    public static boolean equalsAs(int a0, Object a1, String a2) {
        return false;
    }

    public static boolean equalsAt(Object a0, String a1, Object a2) {
        return false;
    }

    public static boolean equalsBy(int a0, String a1, String a2) {
        return false;
    }

    public static boolean equalsText(Object a0, String a1, boolean a2) {
        return false;
    }

    public static boolean equalsText(String a0, Object a1) {
        return false;
    }

    public static boolean equalStrings(String a0, String a1) {
        return false;
    }

    public static boolean equalsWith(int a0, Object a1, String a2) {
        return false;
    }

    public static boolean equalsWithOptions(int a0, String a1, String a2) {
        return false;
    }

    public static char[] ESCAPE_CHARS;

    public static Object escapeAll(String a0, char[] a1) {
        return null;
    }

    public static String findClassName(String a0, Class a1) {
        return null;
    }

    public static int firstNonWhitespace(String a0) {
        return 0;
    }

    public static String firstToken(char a0, String a1) {
        return null;
    }

    public static String format(String a0, Object a1) {
        return null;
    }

    public static String format(String a0, Object a1, Object a2) {
        return null;
    }

    public static String format(String a0, String a1, Object a2, String a3) {
        return null;
    }

    public static String format(String a0, String a1, char a2) {
        return null;
    }

    public static String format(String a0, Object a1, Object a2, Object a3, Object a4) {
        return null;
    }

    public static String format(String a0, String a1, Object a2, String a3, char a4, String a5, String a6, char a7) {
        return null;
    }

    public static String fromCodePoint(int a0) {
        return null;
    }

    public static byte[] fromHex(String a0) {
        return null;
    }

    public static int getFlagMask(int a0, Object a1, String a2) {
        return 0;
    }

    public static boolean hasAvailable(RawSource a0, int a1) {
        return false;
    }

    public static boolean hasBit(int a0, int a1) {
        return false;
    }

    public static boolean hasBytes(RawSource a0, int a1) {
        return false;
    }

    public static boolean hasContent(String a0) {
        return false;
    }

    public static boolean hasFlag(Object a0, int a1) {
        return false;
    }

    public static boolean hasPrefix(int a0, String a1, String a2) {
        return false;
    }

    public static boolean hasRemaining(RawSource a0, int a1) {
        return false;
    }

    public static boolean hasSuffix(int a0, String a1, String a2) {
        return false;
    }

    public static boolean hasText(Object a0) {
        return false;
    }

    public static boolean hasValue(String a0) {
        return false;
    }

    public static int hexValue(char a0) {
        return 0;
    }

    public static int indexOf(int a0, String a1, String a2) {
        return 0;
    }

    public static int indexOf(int a0, int a1, String a2, String a3) {
        return 0;
    }

    public static int indexOfAny(String a0, char[] a1, int a2) {
        return 0;
    }

    public static int indexOfAny(String a0, char[] a1, int a2, int a3) {
        return 0;
    }

    public static int indexOfAt(int a0, String a1, String a2) {
        return 0;
    }

    public static int indexOfSwitchChar(String a0) {
        return 0;
    }

    public static boolean isAsciiLetterOrDigit(char a0) {
        return false;
    }

    public static boolean isBlank(String a0) {
        return false;
    }

    public static boolean isDigit(int a0) {
        return false;
    }

    public static boolean isDigits(String a0) {
        return false;
    }

    public static boolean isEmpty(String a0) {
        return false;
    }

    public static boolean isEmptyString(String a0) {
        return false;
    }

    public static boolean isEqual(String a0, String a1) {
        return false;
    }

    public static boolean isEqual(int a0, String a1, String a2) {
        return false;
    }

    public static boolean isHexDigit(char a0) {
        return false;
    }

    public static boolean isHighSurrogate(char a0) {
        return false;
    }

    public static boolean isIdentStart(int a0) {
        return false;
    }

    public static boolean isLetter(int a0) {
        return false;
    }

    public static boolean isLetterOrDigit(int a0) {
        return false;
    }

    public static boolean isLowSurrogate(char a0) {
        return false;
    }

    public static boolean isNonEmpty(String a0) {
        return false;
    }

    public static boolean isNotEmpty(Object a0) {
        return false;
    }

    public static boolean isNullOrEmpty(String a0) {
        return false;
    }

    public static boolean isPresent(String a0) {
        return false;
    }

    public static boolean isQuoteChar(char a0) {
        return false;
    }

    public static boolean isSame(String a0, String a1) {
        return false;
    }

    public static boolean isSeparatorChar(char a0) {
        return false;
    }

    public static boolean isSpace(Object a0) {
        return false;
    }

    public static boolean isSpaceLike(char a0) {
        return false;
    }

    public static boolean isSupplementary(int a0) {
        return false;
    }

    public static boolean isSymbolText(String a0) {
        return false;
    }

    public static boolean isValid(String a0) {
        return false;
    }

    public static boolean isValidName(String a0) {
        return false;
    }

    public static boolean isWhitespace(Object a0) {
        return false;
    }

    public static boolean isWhitespaceOnly(String a0) {
        return false;
    }

    public static boolean isWordBreakChar(char a0) {
        return false;
    }

    public static boolean isWordChar(char a0) {
        return false;
    }

    public static String join(String a0, Object a1) {
        return null;
    }

    public static String joinWithIndex(String a0, String a1) {
        return null;
    }

    public static int lastIndex(String a0) {
        return 0;
    }

    public static int lastIndexOf(String a0, String a1) {
        return 0;
    }

    public static String left(int a0, String a1) {
        return null;
    }

    public static Object log(String a0, int a1) {
        return null;
    }

    public static void logError(String a0, String a1) {
    }

    public static String logWarning(String a0, Object a1) {
        return null;
    }

    public static boolean looksNumeric(Object a0) {
        return false;
    }

    public static boolean matches(Object a0, String a1) {
        return false;
    }

    public static boolean matches(int a0, String a1, String a2) {
        return false;
    }

    public static boolean matchesAt(int a0, String a1, String a2) {
        return false;
    }

    public static boolean matchesAttribute(String a0, document.model.SimpleSelector.SelectorValue a1, Object a2) {
        return false;
    }

    public static boolean matchesMode(int a0, String a1, Object a2) {
        return false;
    }

    public static boolean matchesPrefix(Object a0, String a1, Object a2) {
        return false;
    }

    public static boolean matchesSuffix(int a0, String a1, String a2) {
        return false;
    }

    public static void packageFormat(Object a0, boolean a1) {
    }

    public static boolean matchesValue(int a0, String a1, String a2) {
        return false;
    }

    public static boolean nameEquals(String a0, String a1) {
        return false;
    }

    public static String normalize(String a0) {
        return null;
    }

    public static String normalize(String a0, Object a1) {
        return null;
    }

    public static boolean notEmpty(String a0) {
        return false;
    }

    public static StreamReader openResource(String a0, Class a1) {
        return null;
    }

    public static void padRight(int a0, String a1, String a2) {
    }

    public static Object QUOTES;

    public static byte[] readAll(Object a0) {
        return null;
    }

    public static boolean regionMatches(int a0, document.model.ColumnState a1, String a2) {
        return false;
    }

    public static String remove(int a0, int a1, String a2) {
        return null;
    }

    public static String removeChar(char a0, String a1) {
        return null;
    }

    public static String removeRange(int a0, Object a1, String a2) {
        return null;
    }

    public static byte[] renderToImage(Path2 a0, Bounds2 a1, float a2, ByteState a3, CanvasRenderer a4) {
        return null;
    }

    public static String repeat(char a0, int a1) {
        return null;
    }

    public static String repeatChar(char a0, int a1) {
        return null;
    }

    public static Object replaceChar(String a0, char a1, char a2) {
        return null;
    }

    public static void report(String a0, Object a1) {
    }

    public static boolean safeEquals(Object a0, String a1) {
        return false;
    }

    public static boolean same(Object a0, String a1) {
        return false;
    }

    public static boolean sameName(String a0, String a1) {
        return false;
    }

    public static boolean sameText(String a0, String a1) {
        return false;
    }

    public static String sanitize(int a0, String a1) {
        return null;
    }

    public static void search(String a0, String a1) {
    }

    public static int setBit(int a0, int a1, boolean a2) {
        return 0;
    }

    public static int setFlag(Object a0, int a1, boolean a2) {
        return 0;
    }

    public static Object shortToBytes(short a0) {
        return null;
    }

    public static String slice(int a0, int a1, String a2) {
        return null;
    }

    public static char[] SPECIAL_CHARS;

    public static String[] split(Object a0, Object a1) {
        return null;
    }

    public static String[] split(Object a0, char[] a1, int a2, int a3) {
        return null;
    }

    public static String[] splitBy(char a0, String a1) {
        return null;
    }

    public static String[] splitOnChar(char a0, String a1) {
        return null;
    }

    public static boolean startsWith(int a0, String a1, String a2) {
        return false;
    }

    public static boolean startsWithAt(int a0, String a1, String a2) {
        return false;
    }

    public static boolean startsWithIgnoreCase(int a0, String a1, String a2) {
        return false;
    }

    public static boolean stringEquals(int a0, Object a1, Object a2) {
        return false;
    }

    public static boolean stringsEqual(String a0, String a1) {
        return false;
    }

    public static String strip(char a0, String a1) {
        return null;
    }

    public static String stripChar(char a0, String a1) {
        return null;
    }

    public static String stripChars(String a0, char[] a1) {
        return null;
    }

    public static String stripEnd(String a0, char[] a1) {
        return null;
    }

    public static String stripStart(String a0, char[] a1) {
        return null;
    }

    public static String limit(int a0, String a1) {
        return null;
    }

    public static String substringFrom(int a0, String a1) {
        return null;
    }

    public static String substringRange(int a0, int a1, String a2) {
        return null;
    }

    public static long swapBytes(Object a0) {
        return 0;
    }

    public static boolean textEquals(String a0, String a1, boolean a2) {
        return false;
    }

    public static boolean toBoolean(Object a0) {
        return false;
    }

    public static byte[] toByteArray(StreamReader a0) {
        return null;
    }

    public static byte[] toBytes(StreamReader a0) {
        return null;
    }

    public static String toChars(int a0) {
        return null;
    }

    public static int toCodePoint(char a0, char a1) {
        return 0;
    }

    public static boolean[] toFlags(byte a0) {
        return null;
    }

    public static char[] toHex(byte a0) {
        return null;
    }

    public static String toHexString(int a0, byte[] a1, int a2, boolean a3) {
        return null;
    }

    public static long toInt64(byte[] a0) {
        return 0;
    }

    public static String toKey(String a0) {
        return null;
    }

    public static String toLower(Object a0) {
        return null;
    }

    public static String toLowerCase(String a0) {
        return null;
    }

    public static android.graphics.Matrix toMatrix(Matrix2 a0) {
        return null;
    }

    public static void trace(String a0, boolean a1, int a2, int a3, int a4, int a5, boolean a6, boolean a7) {
    }

    public static String trim(Object a0, Object a1) {
        return null;
    }

    public static Object TRIM_CHARS;

    public static String trimAll(String a0, char[] a1) {
        return null;
    }

    public static String trimChar(char a0, String a1) {
        return null;
    }

    public static String trimChars(String a0, char[] a1) {
        return null;
    }

    public static String trimEnd(char a0, String a1) {
        return null;
    }

    public static String trimLeading(char a0, String a1) {
        return null;
    }

    public static Object trimmedText(Object a0) {
        return null;
    }

    public static String trimQuotes(char a0, String a1) {
        return null;
    }

    public static <T> T trimStart(Object a0, Object a1) {
        return null;
    }

    public static String trimTrailing(char a0, String a1) {
        return null;
    }

    public static String unescape(Object a0) {
        return null;
    }

    public static String unescape(String a0, char[] a1) {
        return null;
    }

    public static String unquote(String a0, Object a1) {
        return null;
    }

    public static void warn(String a0, Object a1) {
    }

    public static char[] WHITESPACE;

    public static void writeInt(int a0, StreamReader a1) {
    }

    public static void writeObject(OleData a0, StreamReader a1) {
    }

    public static void writeString(String a0, StreamReader a1) {
    }

    public static int writeTo(String a0, StreamReader a1) {
        return 0;
    }

    public static byte[] intToBytes(int a0) {
        return null;
    }

    public static boolean equalsAny(String a0, String a1) {
        return false;
    }

    public static void copyStream(ByteSink a0, ByteSink a1) {
    }
}
