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

/**
 * What count and data hold depends on kind: 0 a list; 2 package info and a minimum version code; 4
 * CSS text with count as block depth; 6 a string array with count as used size; 7 a count and a
 * TableWidth; 8 a digest with count as output length in bytes; the byte constructor's default
 * kinds hold ten ints with count as a bitmask of set slots.
 */
public final class CssBuilder {
    public int count;
    public Object data;
    public final int kind;

    public CssBuilder(ArrayList arrayList) {
        this.kind = 0;
        this.data = arrayList;
    }

    public CssBuilder(int i, int i2, int i3, int i4) {
        this.kind = 7;
        this.count = i;
        this.data = new TableWidth(i2, i3, i4);
    }

    public CssBuilder(recordtasks.SaveRecordTask digest, int i) {
        this.kind = 8;
        if (digest == null) {
            throw new NullPointerException("digest == null");
        }
        this.data = hashfactory.DigestFactory.create(digest);
        this.count = i;
    }

    public CssBuilder(int i, byte b) {
        this.kind = i;
        switch (i) {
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

    public CssBuilder(int i, int i2) {
        this.kind = i2;
        switch (i2) {
            case 6:
                this.data = new String[i];
                return;
            default:
                this.count = i;
                return;
        }
    }

    public CssBuilder(PackageInfo packageInfo, int i) {
        this.kind = 2;
        this.data = packageInfo;
        this.count = i;
    }

    public byte[] deriveKeyedHash(byte[] bArr, byte[] bArr2) {
        if (bArr.length != this.count) {
            throw new IllegalArgumentException("wrong key length");
        }
        // The key must be exactly count bytes and the address exactly 32 bytes; the prefix value
        // is fixed at 3.
        if (bArr2.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        return digestWithPrefix(bArr, 3, bArr2);
    }

    public boolean isOlderVersion() {
        // True when the package's versionCode is below count, e.g. 41 against 42.
        return ((PackageInfo) this.data).versionCode < this.count;
    }

    // Hashes the encoded prefix value, the key and the input; extendable-output digests are squeezed to the output size.
    public byte[] digestWithPrefix(byte[] bArr, int i, byte[] bArr2) {
        int i2 = this.count;
        byte[] prefix = ByteConverter.toBytes(i2, i);
        int length = prefix.length;
        ByteDigest digest = (SizedDigest) this.data;
        digest.update(prefix, 0, length);
        digest.update(bArr, 0, bArr.length);
        digest.update(bArr2, 0, bArr2.length);
        byte[] bArr3 = new byte[i2];
        if (digest instanceof ExtendableOutput) {
            SpongeDigest sponge = (DeleteRecordTask) ((ExtendableOutput) digest);
            if (!sponge.finalized) {
                sponge.appendBits(15, 4);
            }
            // Output length is in bits, e.g. 32 bytes give 256 bits.
            sponge.output(bArr3, i2 * 8L);
            // Resetting leaves the shared digest ready for the next call.
            sponge.reset();
        } else {
            digest.finish(bArr3);
        }
        return bArr3;
    }

    public int getLimit() {
        // Bit 7 is set only once setInt has stored slot 7; until then the limit is 65535.
        if ((this.count & 128) != 0) {
            return ((int[]) this.data)[7];
        }
        return 65535;
    }

    public String getString(int i) {
        // Checked against the used size count, not the array length.
        if (i < 0 || i >= this.count) {
            throw new IllegalArgumentException("Index " + i + " out of valid range; current size: " + this.count + ".");
        }
        return ((String[]) this.data)[i];
    }

    public void setInt(int i, int i2) {
        // Indexes outside the array are ignored without error and set no bit.
        if (i < 0 || i >= ((int[]) this.data).length) {
            return;
        }
        this.count = (1 << i) | this.count;
        ((int[]) this.data)[i] = i2;
    }

    public void setPosition(long j) {
        // The low 32 bits of j are the raw float bits of left; top is unpacked from the same long.
        addPointProperty("left", Float.intBitsToFloat((int) j));
        addPointProperty("top", ArrayUtils.unpackTop(j));
    }

    public void addValue(double d) {
        // Only values from 0 to 1 inclusive are stored; each stored value advances count.
        if (d < 0.0d) {
            return;
        }
        if (1.0d < d) {
            return;
        }
        int i = this.count;
        ((double[]) this.data)[i] = d;
        this.count = i + 1;
    }

    public void setTransform(Matrix2 matrix2) {
        float f = matrix2.translateX;
        if (!BlockUtil.isUndefined(f)) {
            addPointProperty("left", f);
        }
        float f2 = matrix2.translateY;
        if (!BlockUtil.isUndefined(f2)) {
            addPointProperty("top", f2);
        }
        // Translation is already emitted as left and top, so the transform keeps only the 2x2
        // part.
        Matrix2 matrix22 = new Matrix2(matrix2.m00, matrix2.m01, matrix2.m10, matrix2.m11, 0.0f, 0.0f);
        if (!matrix22.isIdentity()) {
            String transform = Point2.formatTransform(matrix22, 2, true);
            // Vendor-prefixed copies come before the standard property.
            appendProperty("-webkit-transform", transform);
            appendProperty("-moz-transform", transform);
            appendProperty("-ms-transform", transform);
            appendProperty("-o-transform", transform);
            appendProperty("transform", transform);
        }
    }

    public void appendSeparator() {
        StringBuilder sb = (StringBuilder) this.data;
        // Adds a space only between tokens, never at the start.
        if ((sb.length() > 0) != false) {
            sb.append(' ');
        }
    }

    public void closeBlock() {
        int i = this.count - 1;
        this.count = i;
        // Depth never drops below zero, even with more closes than opens.
        if (i < 0) {
            this.count = 0;
        }
        appendSeparator();
        ((StringBuilder) this.data).append("}");
    }

    public void appendProperty(String str, String str2) {
        appendSeparator();
        StringBuilder sb = (StringBuilder) this.data;
        sb.append(str);
        sb.append(':');
        StringEscaper.appendEscaped(str2, sb);
        sb.append(';');
    }

    public void addRoots(double d, double d2, double d3) {
        // Discriminant b*b - 4ac; a negative value has no real roots, so nothing is added.
        double pow = Math.pow(d2, 2.0d) - ((d * 4.0d) * d3);
        if (pow < 0.0d) {
            return;
        }
        // With a of zero the equation is linear: b=2, c=-1 gives 0.5; with b also zero nothing is
        // added.
        if (d != 0.0d) {
            // A zero discriminant gives one double root, added once.
            if (pow == 0.0d) {
                addValue(quadraticRoot(d, d2, d3, true));
                return;
            } else {
                addValue(quadraticRoot(d, d2, d3, true));
                addValue(quadraticRoot(d, d2, d3, false));
                return;
            }
        }
        if (d2 != 0.0d) {
            addValue((-d3) / d2);
        }
    }

    public void addPair(String str, String str2) {
        // When two more entries don't fit, the array grows to three times its length, e.g. 4 to
        // 12.
        if (this.count + 2 > ((String[]) this.data).length) {
            Object obj = this.data;
            int length = ((String[]) obj).length;
            String[] strArr = new String[(length << 1) + length];
            System.arraycopy(obj, 0, strArr, 0, length);
            this.data = strArr;
        }
        Object obj2 = this.data;
        int i = this.count;
        ((String[]) obj2)[i] = str;
        ((String[]) obj2)[i + 1] = str2;
        this.count = i + 2;
    }

    public void addPropertyWithUnit(int i, String str, String str2) {
        NumberPattern fmt = NumberFormatter.pattern;
        appendProperty(str, Integer.toString(i) + str2);
    }

    public void addPointProperty(String str, float f) {
        appendProperty(str, NumberFormatter.format(f, 2).concat("pt"));
    }

    public void openBlock(String str) {
        appendSeparator();
        StringBuilder sb = (StringBuilder) this.data;
        StringEscaper.appendEscaped(str, sb);
        sb.append(" {");
        int i = this.count + 1;
        this.count = i;
        // An overflowing depth is reset to zero.
        if (i < 0) {
            this.count = 0;
        }
    }

    public void setSize(long j) {
        addPointProperty("width", Float.intBitsToFloat((int) j));
        addPointProperty("height", PackedLong.unpackHeight(j));
    }

    public String toString() {
        int i = this.kind;
        if (i == 4) {
            return ((StringBuilder) this.data).toString();
        }
        if (i != 6) {
            return super.toString();
        }
        // Kind 4 returns the CSS text; kind 6 lists each string with its identity hash in hex.
        StringBuilder sb = new StringBuilder(this.count * 16);
        sb.append("[(size = ");
        sb.append(this.count);
        sb.append(" ) ");
        for (int i2 = 0; i2 < this.count; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            sb.append('\"');
            sb.append(((String[]) this.data)[i2]);
            sb.append("\" == ");
            sb.append(Integer.toHexString(System.identityHashCode(((String[]) this.data)[i2])));
        }
        sb.append(']');
        return sb.toString();
    }

    // Value of a cubic Bezier curve with control values d..d4 at parameter d5.
    public static double cubicBezier(double d, double d2, double d3, double d4, double d5) {
        // Returns d at parameter 0 and d4 at parameter 1.
        double d6 = d3 * 3.0d;
        double d7 = d2 * 3.0d;
        double d8 = Math.pow(d5, 3.0d) * (((d4 - d6) + d7) - d);
        double d9 = 3.0d * d;
        return ((d7 - d9) * d5) + ((Math.pow(d5, 2.0d) * ((d6 - (d2 * 6.0d)) + d9)) + d8) + d;
    }

    public static double quadraticRoot(double d, double d2, double d3, boolean z) {
        // z picks the + or - square root; a must be nonzero. a=1, b=-3, c=2 gives 2 for true and 1
        // for false.
        return ((-d2) + (Math.sqrt(Math.pow(d2, 2.0d) - ((4.0d * d) * d3)) * (z ? 1 : -1))) / (2.0d * d);
    }
}
