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
    public static void writeStat(StatRecord genericRecord, OutputSink outputConsumer, int i) {
        outputConsumer.writeValue(i, genericRecord.getStat());
    }

    /**
     * Adds, reduces modulo `i3`, then offsets. For example, (7, 5, 4, 1) gives 12 mod 4 = 0, plus
     * 1, which is 1.
     */
    public static int mixInt4(int i, int i2, int i3, int i4) {
        return IntMath.mod(i + i2, i3) + i4;
    }

    /**
     * Rotates the three-way sum left by `i4` bits, then adds `i5`. A sum of 1 with `i4` = 4 gives
     * 16. Java masks shift counts to five bits, so `i4` = 0 leaves the sum unchanged.
     */
    public static int rotateMix(int i, int i2, int i3, int i4, int i5) {
        int i6 = i + i2 + i3;
        int i7 = 32 - i4;
        return ((i6 >>> i7) | (i6 << i4)) + i5;
    }

    /**
     * Valid codes are 1–32. Any other code throws a NullPointerException through `throw null`.
     */
    public static String modeName(int i) {
        switch (i) {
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
     * Computes (d3 − d·d2) / d4. A zero `d4` yields infinity or NaN rather than an exception.
     */
    public static double solveLinear(double d, double d2, double d3, double d4) {
        return (d3 - (d * d2)) / d4;
    }

    /**
     * Integer division truncates toward zero. For example, (3, 4, 2, 5) gives 14 / 5 = 2. A zero
     * divisor throws ArithmeticException.
     */
    public static int affineDivide(int i, int i2, int i3, int i4) {
        return ((i * i2) + i3) / i4;
    }

    public static int mixMod(int i, int i2, int i3, int i4, int i5) {
        return ModMath.mod(i + i2 + i3, i4) + i5;
    }

    public static long ratioToLong(float f, float f2, float f3, float d) {
        return ArrayUtils.toLong(d, (f / f2) + f3);
    }

    public static long scaleLong(long j, float f, float d) {
        return ArrayUtils.toLong(d, ArrayUtils.toFloat(j) + f);
    }

    /**
     * Overflow wraps silently.
     */
    public static long mulAdd(long j, long j2, long j3, long j4) {
        return (j * j2) + j3 + j4;
    }

    public static MathUtil chainMerge(MathUtil first, MathUtil second, MathUtil third) {
        return first.copy().merge(second).merge(third);
    }

    public static Tokenizer tokenize(String str) {
        return new Tokenizer(str).parse();
    }

    public static String appendIoMessage(IOException iOException, StringBuilder sb) {
        sb.append(iOException.getMessage());
        return sb.toString();
    }

    public static String appendMessage(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }

    /**
     * Returns the whole builder contents, not only the appended part. A bad range makes substring
     * throw.
     */
    public static String appendRange(String str, int i, int i2, StringBuilder sb, String str2) {
        sb.append(str.substring(i, i2));
        sb.append(str2);
        return sb.toString();
    }

    public static String appendFrom(StringBuilder sb, String str, int i) {
        sb.append(str.substring(i));
        return sb.toString();
    }

    public static StringBuilder concat3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * `i` is boxed. If both keys are equal, the second put overwrites the first.
     */
    public static void putPair(int i, HashMap map, String str, int i2, String str2) {
        map.put(str, i);
        map.put(str2, i2);
    }

    public static void writeScaled(long j, float f, Accumulator accumulator, float d) {
        accumulator.add(ArrayUtils.toLong(f, ArrayUtils.toFloat(j)), d);
    }

    public static void writeDerived(AttributeEvent xmlValueHandler, NodeProps truePatternState, int i) {
        truePatternState.put(i, xmlValueHandler.readInt());
    }

    public static void writeQ(StatRecord genericRecord, OutputSink outputConsumer, int i) {
        outputConsumer.writeValue(i, genericRecord.getQ());
    }

    public static void writeVersion(XmlCursor xmlCursor, PropertyDefaults flairState, int i) {
        flairState.setDefault(i, xmlCursor.readValue());
    }

    /**
     * Any non-null argument throws ClassCastException; null passes.
     */
    public static void checkNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void appendRangeVoid(String str, int i, int i2, StringBuilder sb, String str2) {
        sb.append(str.substring(i, i2));
        sb.append(str2);
    }

    /**
     * Duplicate strings collapse to one set entry.
     */
    public static void addAll4(HashSet hashSet, String str, String str2, String str3, String str4) {
        hashSet.add(str);
        hashSet.add(str2);
        hashSet.add(str3);
        hashSet.add(str4);
    }

    /**
     * Writes flag `i` as an attribute but returns flag `i2`, which is not written.
     */
    public static boolean writeBoolPair(DocumentSettings niceTgaReader, int i, XmlWriter forgivingElementBuilder, String str, int i2) {
        forgivingElementBuilder.writeAttribute(str, niceTgaReader.getFlag(i));
        boolean flag = niceTgaReader.getFlag(i2);
        return flag;
    }

    public static int mixMod2(int i, int i2, int i3, int i4) {
        return ModMath.mod(i + i2, i3) + i4;
    }

    public static int mixMod3(int i, int i2, int i3, int i4, int i5) {
        return IntMath.mod(i + i2 + i3, i4) + i5;
    }

    public static void putHexPair(int i, HashMap map, String str, int i2, String str2) {
        map.put(str, HexFormat.hex(i));
        map.put(str2, HexFormat.hex(i2));
    }
}
