/*
 * Static helpers with no shared state: small int, long and float arithmetic mixers, a table from
 * codes to cipher mode names, StringBuilder append helpers, raw map and set fillers, and one-line
 * adapters that copy one value from a reader object to a writer under an int key. Each method
 * stands alone, so callers can use them in any order.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.Accumulator;
import app.io.HexFormat;
import app.io.IntMath;
import app.io.MathUtil;
import app.io.ModMath;
import app.io.Tokenizer;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;

public abstract class CodecUtils {
    /**
     * Copies the record's stat value into the sink under `key`. writeQ does the same with the Q
     * value.
     */
    public static void writeStat(StatRecord record, OutputSink sink, int key) {
        sink.writeValue(key, record.getStat());
    }

    /**
     * Adds, reduces modulo `modulus`, then offsets. For example, (7, 5, 4, 1) gives 12 mod 4 = 0, plus
     * 1, which is 1.
     */
    public static int mixInt4(int a, int b, int modulus, int offset) {
        return IntMath.mod(a + b, modulus) + offset;
    }

    /**
     * Rotates the three-way sum left by `shift` bits, then adds `offset`. A sum of 1 with `shift` = 4 gives
     * 16. Java masks shift counts to five bits, so `shift` = 0 leaves the sum unchanged.
     */
    public static int rotateMix(int a, int b, int c, int shift, int offset) {
        int sum = a + b + c;
        int rightShift = 32 - shift;
        return ((sum >>> rightShift) | (sum << shift)) + offset;
    }

    /**
     * Maps codes 1 through 32 to block-cipher mode names. Any other code, including 0 and
     * negatives, reaches `throw null`, which raises a NullPointerException.
     */
    public static String modeName(int code) {
        switch (code) {
            case 1:
                return "ECB";
            case 2:
                return "CBC";
            case 3:
                return "CBCMAC";
            case 4:
                return "CFB8";
            case 5:
                return "CFB16";
            case 6:
                return "CFB32";
            case 7:
                return "CFB64";
            case 8:
                return "CFB128";
            case 9:
                return "CFB256";
            case 10:
                return "OFB8";
            case 11:
                return "OFB16";
            case 12:
                return "OFB32";
            case 13:
                return "OFB64";
            case 14:
                return "OFB128";
            case 15:
                return "OFB256";
            case 16:
                return "CTR";
            case 17:
                return "GCM";
            case 18:
                return "CCM";
            case 19:
                return "OCB";
            case 20:
                return "EAX";
            case 21:
                return "MAC";
            case 22:
                return "CMAC";
            case 23:
                return "GMAC";
            case 24:
                return "WRAP";
            case 25:
                return "WRAPPAD";
            case 26:
                return "RFC3217WRAP";
            case 27:
                return "RFC3211WRAP";
            case 28:
                return "OPENPGPCFB";
            case 29:
                return "GCFB";
            case 30:
                return "GOFB";
            case 31:
                return "CFB8MAC";
            case 32:
                return "ISO979ALG3";
            default:
                throw null;
        }
    }

    /**
     * Computes (c − a·b) / divisor. A zero `divisor` yields infinity or NaN rather than an exception.
     */
    public static double solveLinear(double a, double b, double c, double divisor) {
        return (c - (a * b)) / divisor;
    }

    /**
     * Uses int arithmetic, so the product can wrap, division truncates toward zero and a zero
     * divisor throws ArithmeticException. For example, (3, 4, 2, 5) gives 14 / 5 = 2.
     */
    public static int affineDivide(int a, int b, int c, int divisor) {
        return ((a * b) + c) / divisor;
    }

    /**
     * Sums three ints, which may wrap, reduces with ModMath.mod and then adds `offset`. mixMod3
     * has the same shape but reduces with IntMath.mod.
     */
    public static int mixMod(int a, int b, int c, int modulus, int offset) {
        return ModMath.mod(a + b + c, modulus) + offset;
    }

    /**
     * The ratio and offset are computed in float, so a zero denominator gives infinity or NaN. The
     * result and `first` are passed to ArrayUtils.toLong with `first` as the first argument.
     */
    public static long ratioToLong(float numerator, float denominator, float offset, float first) {
        return ArrayUtils.toLong(first, (numerator / denominator) + offset);
    }

    /**
     * Converts `j` to float with ArrayUtils.toFloat, adds `f`, then passes `d` and that sum to
     * ArrayUtils.toLong.
     */
    public static long scaleLong(long j, float f, float d) {
        return ArrayUtils.toLong(d, ArrayUtils.toFloat(j) + f);
    }

    /**
     * Long arithmetic that wraps silently on overflow. For example, (2, 3, 4, 5) gives 6 + 4 + 5 =
     * 15.
     */
    public static long mulAdd(long a, long b, long c, long d) {
        return (a * b) + c + d;
    }

    /**
     * Calls copy() on `first`, then merges `second` and then `third` into whatever that returns,
     * in that order.
     */
    public static MathUtil chainMerge(MathUtil first, MathUtil second, MathUtil third) {
        return first.copy().merge(second).merge(third);
    }

    public static Tokenizer tokenize(String text) {
        return new Tokenizer(text).parse();
    }

    /**
     * Returns the whole builder contents, not only the message. A null message appends the text
     * "null". appendMessage behaves the same way.
     */
    public static String appendIoMessage(IOException exception, StringBuilder sb) {
        sb.append(exception.getMessage());
        return sb.toString();
    }

    public static String appendMessage(Exception exception, StringBuilder sb) {
        sb.append(exception.getMessage());
        return sb.toString();
    }

    /**
     * substring excludes `end`, so ("hello", 1, 3, sb, "!") appends "el!". A start past end or out
     * of range throws StringIndexOutOfBoundsException before anything is appended. appendRangeVoid
     * does the same without returning.
     */
    public static String appendRange(String text, int start, int end, StringBuilder sb, String suffix) {
        sb.append(text.substring(start, end));
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * A `start` equal to the text length appends nothing, and the full builder contents are still
     * returned.
     */
    public static String appendFrom(StringBuilder sb, String text, int start) {
        sb.append(text.substring(start));
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The ints are boxed into the raw map. If `key` equals `key2`, the second put overwrites the
     * first. putHexPair stores HexFormat.hex of each value instead.
     */
    public static void putPair(int value, HashMap map, String key, int value2, String key2) {
        map.put(key, value);
        map.put(key2, value2);
    }

    /**
     * Converts `j` to float, passes `f` and that value to ArrayUtils.toLong, and adds the result
     * to the accumulator together with `d`.
     */
    public static void writeScaled(long j, float f, Accumulator accumulator, float d) {
        accumulator.add(ArrayUtils.toLong(f, ArrayUtils.toFloat(j)), d);
    }

    public static void writeDerived(AttributeEvent event, NodeProps props, int key) {
        props.put(key, event.readInt());
    }

    public static void writeQ(StatRecord record, OutputSink sink, int key) {
        sink.writeValue(key, record.getQ());
    }

    /**
     * Reads the cursor's current value and registers it as the default for `key`.
     */
    public static void writeVersion(XmlCursor cursor, PropertyDefaults defaults, int key) {
        defaults.setDefault(key, cursor.readValue());
    }

    /**
     * Null passes, and any non-null value makes this throw ClassCastException.
     */
    public static void checkNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void appendRangeVoid(String text, int start, int end, StringBuilder sb, String suffix) {
        sb.append(text.substring(start, end));
        sb.append(suffix);
    }

    /**
     * The set drops duplicates, so it may grow by fewer than four entries.
     */
    public static void addAll4(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    /**
     * Writes flag `written` as an attribute but returns flag `returned`, which is not written.
     */
    public static boolean writeBoolPair(DocumentSettings settings, int written, XmlWriter writer, String name, int returned) {
        writer.writeAttribute(name, settings.getFlag(written));
        return settings.getFlag(returned);
    }

    /**
     * Like mixInt4, but reduces with ModMath.mod instead of IntMath.mod. The sum a + b may wrap
     * before the reduction.
     */
    public static int mixMod2(int a, int b, int modulus, int offset) {
        return ModMath.mod(a + b, modulus) + offset;
    }

    public static int mixMod3(int a, int b, int c, int modulus, int offset) {
        return IntMath.mod(a + b + c, modulus) + offset;
    }

    public static void putHexPair(int value, HashMap map, String key, int value2, String key2) {
        map.put(key, HexFormat.hex(value));
        map.put(key2, HexFormat.hex(value2));
    }
}
