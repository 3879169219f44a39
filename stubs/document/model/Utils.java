// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Utils {
    public static document.model.Utils.ArrayUtilsValue ArrayUtils;

    public static class ArrayUtilsValue {
        public int packPoint(float a0, float a1) {
            return 0;
        }

        public float unpackY(int a0) {
            return 0;
        }
    }

    public static document.model.Utils.BlockUtilValue BlockUtil;

    public static class BlockUtilValue {
        public boolean isUndefined(double a0) {
            return false;
        }

        public boolean isZero(float a0) {
            return false;
        }

        public boolean nearlyEqual(float a0, float a1, float a2) {
            return false;
        }
    }

    public static class Bounds2 {
        public float height;

        public float width;
    }

    public static document.model.Utils.ByteState ByteState;

    public static class ByteState {
        public app.io.ByteState BLACK;

        public ByteState() {
        }

        public ByteState(int a0, document.model.Utils.ByteState a1) {
        }

        public Object EMPTY;

        public boolean isEmpty() {
            return false;
        }

        public document.model.Utils.ByteState NONE;

        public static boolean same(document.model.Utils.ByteState a0, Object a1) {
            return false;
        }
    }

    public static class ChartHost {
        public ParagraphList getContent() {
            return null;
        }
    }

    public static document.model.Utils.DateParser DateParser;

    public static class DateParser {
        public app.io.DateTime parse(String a0, Object a1, int a2) {
            return null;
        }
    }

    public static document.model.Utils.DatePattern DatePattern;

    public static class DatePattern {
        public Object toPattern(Object a0) {
            return null;
        }
    }

    public static document.model.Utils.FloatMath FloatMath;

    public static class FloatMath {
        public Object getOrNull(java.util.HashMap a0, String a1) {
            return null;
        }
    }

    public static class Font {
        public int ascent() {
            return 0;
        }

        public app.io.Child face;

        public Font() {
        }

        public Font(int a0, app.io.TextStyle a1, document.model.Utils.FontFace a2) {
        }

        public float height() {
            return 0;
        }

        public float measure(String a0) {
            return 0;
        }

        public Object scaledSize() {
            return null;
        }

        public int size;

        public app.io.TextStyle style;
    }

    public static class FontFace extends app.io.DrawItem {
        public float scale(Object a0, Object a1) {
            return 0;
        }

        public Object subscriptOffset;

        public Object superscriptOffset;
    }

    public static class FontRunIterator extends document.model.Utils.TextRunIterator {
        public FontRunIterator(document.model.Utils.Font a0, String a1) {
        }
    }

    public static class Guard extends app.io.Guard {
    }

    public static ClipRegion[] intersect(ClipRegion a0, Object a1) {
        return null;
    }

    public static class LayoutOptions {
        public LayoutOptions(boolean a0, boolean a1) {
        }

        public <T> T measure(document.model.Utils.Path2 a0) {
            return null;
        }
    }

    public static document.model.Utils.ListUtilValue ListUtil;

    public static class ListUtilValue {
        public void append(java.util.ArrayList a0, FlaggedValue a1) {
        }
    }

    public static class Matrix2 extends document.model.Utils.Path2.Transform {
        public Object getDegrees() {
            return null;
        }

        public Angle getRotation() {
            return null;
        }

        public boolean isIdentity() {
            return false;
        }
    }

    public static class NameIndex {
        public int indexOf(Object a0) {
            return 0;
        }

        public NameIndex(String[] a0) {
        }

        public int lookup(String a0) {
            return 0;
        }
    }

    public static document.model.Utils.NumberFormatterValue NumberFormatter;

    public static class NumberFormatterValue {
        public Object dateFormat() {
            return null;
        }

        public char decimalSeparator() {
            return 0;
        }

        public double parseDouble(String a0) {
            return 0;
        }

        public int parseInt(String a0) {
            return 0;
        }

        public double parseInvariantDouble(String a0) {
            return 0;
        }
    }

    public static class NumberParser {
        public static int parseInt(String a0) {
            return 0;
        }
    }

    public static document.model.Utils.PackedLongValue PackedLong;

    public static class PackedLongValue {
        public long pack(float a0, float a1) {
            return 0;
        }
    }

    public static class Parser {
        public <T> T parse(Object a0, Object a1) {
            return null;
        }
    }

    public static class ParseResult {
    }

    public static document.model.Utils.ParserImpl ParserImpl;

    public static class ParserImpl extends document.model.Utils.Parser {
        public Object DEFAULTS;

        public ParserImpl(document.model.Utils.StreamReader a0) {
        }
    }

    public static class Path2 {
        public app.io.Guard clip;

        public static <T> T copy() {
            return null;
        }

        public static class Transform {
            public boolean getValues(float[] a0) {
                return false;
            }

            public boolean hasNoRotation() {
                return false;
            }

            public void rotate(float a0) {
            }
        }

        public document.model.Utils.Path2.Transform transform;
    }

    public static class RawSource {
        public RawSource(document.model.Utils.StreamReader a0, int a1) {
        }

        public byte[] readBytes(int a0) {
            return null;
        }

        public int readInt() {
            return 0;
        }

        public boolean skip() {
            return false;
        }
    }

    public static class StateHolder {
        public StateHolder(document.model.Utils.StreamReader a0) {
        }
    }

    public static class StreamReader {
        public StreamReader(byte[] a0, boolean a1) {
        }
    }

    public static document.model.Utils.StringUtilsValue StringUtils;

    public static class StringUtilsValue {
        public int codePointAt(int a0, String a1) {
            return 0;
        }

        public boolean hasText(String a0) {
            return false;
        }

        public boolean isEmpty(String a0) {
            return false;
        }

        public boolean matchesMarker(document.model.Utils.RawSource a0, int a1) {
            return false;
        }

        public <T> T split(String a0, char[] a1) {
            return null;
        }

        public void warn(String a0, String a1) {
        }
    }

    public static document.model.Utils.TableWidthValue TableWidth;

    public static class TableWidthValue {
        public Object EMPTY;

        public boolean same(Object a0, Object a1) {
            return false;
        }

        public int[] VALUES;
    }

    public static class TextRunIterator {
        public <T> T current() {
            return null;
        }

        public boolean fallback;

        public boolean moveNext() {
            return false;
        }
    }

    public static document.model.Utils.TimeSpan TimeSpan;

    public static class TimeSpan {
        public app.io.Utils.Bounds2 of(double a0, int a1) {
            return null;
        }
    }
}
