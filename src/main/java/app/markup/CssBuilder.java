/*
 * Holds one untyped data slot and an int counter, and the constructor chooses what they mean: CSS
 * text with a block depth, a string-pair array, a fixed string array, an int slot table with a
 * bitmask of set slots, a digest with its output length, or package info with a minimum version
 * code. Each method casts data to the type it expects, so it must only be called on an instance
 * built for that use; a mismatch throws ClassCastException. All CSS methods funnel through
 * appendProperty, which separates entries with a single space and escapes values.
 */
package app.markup;


import app.crypto.ByteConverter;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Matrix2;
import app.io.NumberFormatter;
import app.io.PackedLong;
import app.io.Point2;
import app.io.StringEscaper;
import app.io.TableWidth;

import android.content.pm.PackageInfo;

import docx.writer.NumberPattern;

import app.runner.DeleteRecordTask;
import hashes.SpongeDigest;
import hashing.ByteDigest;
import hashing.ExtendableOutput;
import hashing.SizedDigest;

import java.util.ArrayList;

public final class CssBuilder {
    /**
     * The meaning depends on the constructor: digest output length, minimum version code, bitmask
     * of slots filled by setInt, open-block depth of the CSS text, or number of used string
     * entries.
     */
    public int count;
    public Object data;
    /**
     * Kind 4 makes toString return the CSS text and kind 6 a listing of the string array; every
     * other kind falls back to Object.toString.
     */
    public final int kind;

    public CssBuilder(ArrayList arrayList) {
        this.kind = 0;
        this.data = arrayList;
    }

    public CssBuilder(int count, int year, int month, int day) {
        this.kind = 7;
        this.count = count;
        this.data = new TableWidth(year, month, day);
    }

    /**
     * The factory result becomes the digest used by digestWithPrefix, and outputLength fixes both
     * the key length deriveKeyedHash demands and the number of output bytes.
     */
    public CssBuilder(recordtasks.SaveRecordTask digest, int outputLength) {
        this.kind = 8;
        if (digest == null) {
            throw new NullPointerException("digest == null");
        }
        this.data = hashfactory.DigestFactory.create(digest);
        this.count = outputLength;
    }

    /**
     * Only kind selects the behavior: 4 gets an empty StringBuilder for CSS text, 5 leaves data
     * null, and any other kind gets a ten-entry int table for setInt and getLimit.
     */
    public CssBuilder(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.data = new StringBuilder();
                return;
            case 5:
                return;
            default:
                this.data = new int[10];
                return;
        }
    }

    /**
     * Kind 6 allocates count string slots but leaves count at 0, so getString rejects every index
     * until entries are counted; other kinds only store count.
     */
    public CssBuilder(int count, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.data = new String[count];
                return;
            default:
                this.count = count;
                return;
        }
    }

    public CssBuilder(PackageInfo packageInfo, int minVersionCode) {
        this.kind = 2;
        this.data = packageInfo;
        this.count = minVersionCode;
    }

    /**
     * Both lengths are checked before any hashing, so with count 32 a 16-byte key throws and the
     * digest is never touched. The hash covers prefix value 3, then the key, then the address.
     */
    public byte[] deriveKeyedHash(byte[] key, byte[] address) {
        if (key.length != this.count) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        return digestWithPrefix(key, 3, address);
    }

    /**
     * Compares the installed versionCode with the stored minimum: versionCode 5 against minimum 7
     * gives true, and equal values give false.
     */
    public boolean isOlderVersion() {
        return ((PackageInfo) this.data).versionCode < this.count;
    }

    // Hashes the encoded prefix value, the key and the input; extendable-output digests are squeezed to the output size.
    public byte[] digestWithPrefix(byte[] key, int prefixValue, byte[] input) {
        int outputLength = this.count;
        byte[] prefix = ByteConverter.toBytes(outputLength, prefixValue);
        int length = prefix.length;
        ByteDigest digest = (SizedDigest) this.data;
        digest.update(prefix, 0, length);
        digest.update(key, 0, key.length);
        digest.update(input, 0, input.length);
        byte[] output = new byte[outputLength];
        // Extendable-output digests are squeezed to exactly outputLength bytes and then reset, so
        // the next call starts from an empty state.
        if (digest instanceof ExtendableOutput) {
            SpongeDigest sponge = (DeleteRecordTask) ((ExtendableOutput) digest);
            // The four extra bits are appended only while the sponge has not been finalized.
            if (!sponge.finalized) {
                sponge.appendBits(15, 4);
            }
            // The length is given in bits, so 32 output bytes request 256 bits.
            sponge.output(output, outputLength * 8L);
            sponge.reset();
        } else {
            digest.finish(output);
        }
        return output;
    }

    /**
     * Bit 128 of count is set only by setInt on slot 7, so slot 7 is read only after it was
     * written; for example, setInt(7, 300) makes this return 300, and otherwise it returns 65535.
     */
    public int getLimit() {
        if ((this.count & 128) != 0) {
            return ((int[]) this.data)[7];
        }
        return 65535;
    }

    /**
     * The bound is the number of counted entries, not the array length, so unfilled slots are
     * rejected.
     */
    public String getString(int index) {
        if (index < 0 || index >= this.count) {
            throw new IllegalArgumentException("Index " + index + " out of valid range; current size: " + this.count + ".");
        }
        return ((String[]) this.data)[index];
    }

    /**
     * Slots outside the table are ignored without error. A valid slot ORs its bit into count, so
     * setInt(7, x) adds 128, which lets getLimit tell a written slot from the default.
     */
    public void setInt(int slot, int value) {
        if (slot < 0 || slot >= ((int[]) this.data).length) {
            return;
        }
        this.count = (1 << slot) | this.count;
        ((int[]) this.data)[slot] = value;
    }

    public void setPosition(long position) {
        // The low 32 bits of position are the raw float bits of left; top is unpacked from the same long.
        addPointProperty("left", Float.intBitsToFloat((int) position));
        addPointProperty("top", ArrayUtils.unpackTop(position));
    }

    /**
     * Only values in the range 0 to 1 inclusive are kept, so 1.5 and -0.1 are dropped. A kept
     * value is stored at index count, which then grows by one, so data must be a double array with
     * room.
     */
    public void addValue(double value) {
        if (value < 0.0d) {
            return;
        }
        if (1.0d < value) {
            return;
        }
        int size = this.count;
        ((double[]) this.data)[size] = value;
        this.count = size + 1;
    }

    /**
     * Defined translations become left and top in points. The linear part, with its translation
     * zeroed, is written under the standard property and four vendor-prefixed names only when it
     * is not the identity, so a pure translation yields only left and top.
     */
    public void setTransform(Matrix2 matrix2) {
        float left = matrix2.translateX;
        if (!BlockUtil.isUndefined(left)) {
            addPointProperty("left", left);
        }
        float top = matrix2.translateY;
        if (!BlockUtil.isUndefined(top)) {
            addPointProperty("top", top);
        }
        Matrix2 linear = new Matrix2(matrix2.m00, matrix2.m01, matrix2.m10, matrix2.m11, 0.0f, 0.0f);
        if (!linear.isIdentity()) {
            String transform = Point2.formatTransform(linear, 2, true);
            appendProperty("-webkit-transform", transform);
            appendProperty("-moz-transform", transform);
            appendProperty("-ms-transform", transform);
            appendProperty("-o-transform", transform);
            appendProperty("transform", transform);
        }
    }

    /**
     * A space is added only when text already exists, so the first entry has no leading space.
     */
    public void appendSeparator() {
        StringBuilder sb = (StringBuilder) this.data;
        if (sb.length() > 0) {
            sb.append(' ');
        }
    }

    /**
     * The depth never drops below zero, even for an unmatched close, but the closing brace is
     * appended anyway.
     */
    public void closeBlock() {
        int depth = this.count - 1;
        this.count = depth;
        if (depth < 0) {
            this.count = 0;
        }
        appendSeparator();
        ((StringBuilder) this.data).append("}");
    }

    /**
     * Produces "name:value;" with only the value escaped.
     */
    public void appendProperty(String name, String value) {
        appendSeparator();
        StringBuilder sb = (StringBuilder) this.data;
        sb.append(name);
        sb.append(':');
        StringEscaper.appendEscaped(value, sb);
        sb.append(';');
    }

    /**
     * Adds the real roots that pass addValue's 0..1 filter. For a=1, b=-1, c=0 the roots 1 and 0
     * are both added; a double root is added once. With a zero, the linear root -c/b is used, so
     * b=2, c=-1 gives 0.5; if a and b are both zero, nothing is added.
     */
    public void addRoots(double a, double b, double c) {
        double discriminant = Math.pow(b, 2.0d) - ((a * 4.0d) * c);
        if (discriminant < 0.0d) {
            return;
        }
        if (a != 0.0d) {
            if (discriminant == 0.0d) {
                addValue(quadraticRoot(a, b, c, true));
                return;
            } else {
                addValue(quadraticRoot(a, b, c, true));
                addValue(quadraticRoot(a, b, c, false));
                return;
            }
        }
        if (b != 0.0d) {
            addValue((-c) / b);
        }
    }

    /**
     * The array is tripled when fewer than two free slots remain, so length 4 with count 4 grows
     * to 12. The key goes to index count and the value to count+1.
     */
    public void addPair(String key, String value) {
        if (this.count + 2 > ((String[]) this.data).length) {
            Object old = this.data;
            int length = ((String[]) old).length;
            String[] grown = new String[(length << 1) + length];
            System.arraycopy(old, 0, grown, 0, length);
            this.data = grown;
        }
        Object pairs = this.data;
        int size = this.count;
        ((String[]) pairs)[size] = key;
        ((String[]) pairs)[size + 1] = value;
        this.count = size + 2;
    }

    /**
     * The unit follows the integer directly, so 12 with "px" gives "12px".
     */
    public void addPropertyWithUnit(int value, String name, String unit) {
        NumberPattern fmt = NumberFormatter.pattern;
        appendProperty(name, Integer.toString(value) + unit);
    }

    /**
     * The value is formatted by NumberFormatter with argument 2, and "pt" is appended.
     */
    public void addPointProperty(String name, float points) {
        appendProperty(name, NumberFormatter.format(points, 2).concat("pt"));
    }

    /**
     * Writes the escaped selector followed by " {" and raises the depth that closeBlock lowers;
     * the reset to zero only fires if the increment overflows.
     */
    public void openBlock(String selector) {
        appendSeparator();
        StringBuilder sb = (StringBuilder) this.data;
        StringEscaper.appendEscaped(selector, sb);
        sb.append(" {");
        int depth = this.count + 1;
        this.count = depth;
        if (depth < 0) {
            this.count = 0;
        }
    }

    /**
     * The low 32 bits are the raw float bits of the width; the height is unpacked from the same
     * long.
     */
    public void setSize(long size) {
        addPointProperty("width", Float.intBitsToFloat((int) size));
        addPointProperty("height", PackedLong.unpackHeight(size));
    }

    public String toString() {
        int kind = this.kind;
        if (kind == 4) {
            return ((StringBuilder) this.data).toString();
        }
        if (kind != 6) {
            return super.toString();
        }
        // Lists each counted entry quoted, followed by its identity hash in hex; the capacity of
        // 16 characters per entry is only an initial size.
        StringBuilder sb = new StringBuilder(this.count * 16);
        sb.append("[(size = ");
        sb.append(this.count);
        sb.append(" ) ");
        for (int index = 0; index < this.count; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            sb.append('\"');
            sb.append(((String[]) this.data)[index]);
            sb.append("\" == ");
            sb.append(Integer.toHexString(System.identityHashCode(((String[]) this.data)[index])));
        }
        sb.append(']');
        return sb.toString();
    }

    // Value of a cubic Bezier curve with control values p0..p3 at parameter t.
    public static double cubicBezier(double p0, double p1, double p2, double p3, double t) {
        // Returns p0 at parameter 0 and p3 at parameter 1.
        double p2Times3 = p2 * 3.0d;
        // Expanded power form: p0 + 3(p1-p0)t + 3(p2-2p1+p0)t² + (p3-3p2+3p1-p0)t³. For example,
        // p0=0, p1=0, p2=1, p3=1 at t=0.5 gives 0 + 0 + 0.75 - 0.25 = 0.5.
        double p1Times3 = p1 * 3.0d;
        double cubicTerm = Math.pow(t, 3.0d) * (((p3 - p2Times3) + p1Times3) - p0);
        double p0Times3 = 3.0d * p0;
        return ((p1Times3 - p0Times3) * t) + ((Math.pow(t, 2.0d) * ((p2Times3 - (p1 * 6.0d)) + p0Times3)) + cubicTerm) + p0;
    }

    public static double quadraticRoot(double a, double b, double c, boolean plus) {
        // plus picks the + or - square root; a must be nonzero. a=1, b=-3, c=2 gives 2 for true and 1
        // for false.
        return ((-b) + (Math.sqrt(Math.pow(b, 2.0d) - ((4.0d * a) * c)) * (plus ? 1 : -1))) / (2.0d * a);
    }
}
