/*
 * Combines several unrelated roles, and each method casts the untyped fields to the type it needs.
 * Callers must store matching objects there first; the no-arg constructor fills them with
 * collections, and PaddedCipher(int) leaves them null. The cipher role pads blocks around a
 * wrapped AsymmetricCipher held in engine. It uses a digest in cache for mask generation and a
 * byte array in buffer as the parameter hash. Other methods write TIFF field values in a byte
 * order held in buffer, keep bookmarks in a map held in cache, and group Path3 objects into a
 * Guard's path list. The encrypt flag chooses the padding direction and the output route for
 * several write methods.
 */
package document.model;

import app.io.AsymmetricCipher;
import app.io.BlockUtil;
import app.io.ByteSwap;
import app.io.CipherDataException;
import app.io.CipherParams;
import app.io.DataSink;
import app.io.Guard;
import app.io.HashEngine;
import app.io.HtmlUtil;
import app.io.ListUtil;
import app.io.PackedFloats;
import app.io.Path3;
import app.io.RandomizedParams;
import app.io.RawSource;
import app.io.StringBuilders;
import app.io.StringUtils;
import app.io.SwappedOutput;
import app.io.TiffField;
import crypto.DataLengthException;
import java.io.IOException;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public final class PaddedCipher implements DocumentHandler, AsymmetricCipher {
    public boolean encrypt;
    public Object buffer;
    public Object cache;
    public Object engine;
    public Object random;

    public PaddedCipher() {
        encrypt = true;
        buffer = new ArrayList<>();
        cache = new HashMap<>();
        engine = new HashMap<>();
        random = new HashMap<>();
    }

    /**
     * Writes only bArr[0..3], most significant byte first; for example 0x01020304 becomes {1, 2,
     * 3, 4}.
     */
    public static void writeIntBigEndian(int i, byte[] bArr) {
        bArr[0] = (byte) (i >>> 24);
        bArr[1] = (byte) (i >>> 16);
        bArr[2] = (byte) (i >>> 8);
        bArr[3] = (byte) i;
    }

    /**
     * A visible container with a ready state is accepted; otherwise only state modes 5 and 6 are
     * accepted.
     */
    public boolean isAcceptable(LayoutNode node) {
        boolean hidden = node.getContainer().isHidden();
        LayoutState state = (LayoutState) cache;
        if (hidden || !state.isReady()) {
            int mode = state.mode;
            if (mode != 5 && mode != 6) {
                return false;
            }
        }
        return true;
    }

    // Mask generation: digest of the input followed by a big-endian counter, repeated up to length bytes
    public byte[] maskGenerate(byte[] pArray, int pOff, int pLen, int length) {
        // Example with a 20-byte digest and length 50: counters 0 and 1 fill 40 bytes, then
        // counter 2 supplies the last 10. If length is below the digest size, the loop is skipped
        // and counter 0 supplies all of it; length 0 returns an empty array.
        byte[] dArray = new byte[length];
        int oResLen = ((HashEngine) this.cache).getDigestSize();
        byte[] vResBuf = new byte[oResLen];
        byte[] vC = new byte[4];
        int i = 0;
        HashEngine digest = (HashEngine) this.cache;
        // Clears any state left in the shared digest, so the first round hashes only this input.
        digest.reset();
        for (int o = 0; o < (length / oResLen); o++) {
            writeIntBigEndian(o, vC);
            digest.update(pArray, pOff, pLen);
            digest.update(vC, 0, 4);
            digest.doFinal(0, vResBuf);
            System.arraycopy(vResBuf, 0, dArray, o * oResLen, oResLen);
            i = oResLen * (o + 1);
        }
        // Partial final block: the counter is the number of whole blocks already produced, and
        // only the remaining length - i bytes are copied.
        if (i < length) {
            writeIntBigEndian((i / oResLen), vC);
            digest.update(pArray, pOff, pLen);
            digest.update(vC, 0, 4);
            digest.doFinal(0, vResBuf);
            System.arraycopy(vResBuf, 0, dArray, i, length - i);
        }
        return dArray;
    }

    // Writes the field's values; multi-byte arrays use the byte order held in buffer
    public final void writeValue(TiffField data) {
        // count is used only by the string and pair cases; the numeric array cases write their
        // whole array. A null value writes nothing, and an unlisted type also writes nothing.
        int count = data.count;
        Object value = data.data;
        if (value == null) return;

        DataSink out = (DataSink) this.cache;
        ByteOrder order = (ByteOrder) this.buffer;
        switch (data.getType()) {
            case 1:
            case 6:
            case 7: {
                byte[] b = (byte[]) value;
                // encrypt picks the route: true writes through engine's output, false through the
                // sink of the RawSource in random.
                if (this.encrypt)
                    ((SwappedOutput) engine).out.writeBytes(0, b.length, b);
                else
                    ((RawSource) this.random).sink.write(b, 0, b.length);

                break;
            }
            case 2:
                // Each string is written as the low 8 bits of every char followed by a 0 byte, so
                // "AB" becomes 41 42 00.
                for (int i = 0; i < count; i++) {
                    String s = ((String[]) value)[i];
                    for (int si = 0; si < s.length(); si++) {
                        char ch = s.charAt(si);
                        int chInt = (int) ch & 0xFF;
                        byte b1 = (byte) chInt;
                        if (this.encrypt)
                            ((SwappedOutput) engine).out.writeByte(b1);
                        else
                            ((RawSource) this.random).writeByte(b1);
                    }
                    if (this.encrypt)
                        ((SwappedOutput) engine).out.writeByte((byte) 0);
                    else
                        ((RawSource) this.random).writeByte((byte) 0);
                }
                break;
            case 3: {
                char[] c = (char[]) value;
                int length = c.length;
                if (length < 0 || length > c.length || length < 0)
                    throw new IndexOutOfBoundsException("off < 0 || len < 0 || off + len > c.length!");
                // Two bytes per char in the order held in buffer: 0x1234 becomes 12 34 big-endian,
                // 34 12 otherwise. Unlike the byte and string cases, this and the other array
                // cases write to the DataSink in cache whatever encrypt holds.
                byte[] b = new byte[length * 2];
                for (int i = 0; i < length; i++) {
                    int t = i * 2;
                    if (order == ByteOrder.BIG_ENDIAN) {
                        b[t + 0] = (byte) (c[i] >>> 8);
                        b[t + 1] = (byte) c[i];

                    } else {
                        b[t + 0] = (byte) c[i];
                        b[t + 1] = (byte) (c[i] >>> 8);
                    }
                }
                out.write(b, 0, b.length);
                break;
            }
            case 4:
                for (int i = 0; i < count; i++) {
                    // Each long is narrowed to its low 32 bits before writeInt, which also applies
                    // the encrypt routing.
                    int val = (int) ((long[]) value)[i];
                    this.writeInt(val);
                }
                break;
            case 5:
                for (int i = 0; i < count; i++) {
                    // Each entry is a pair of longs, and both are narrowed to int and written in
                    // order.
                    long numkey = ((long[][]) value)[i][0];
                    long val = ((long[][]) value)[i][1];
                    this.writeInt((int) numkey);
                    this.writeInt((int) val);
                }
                break;
            case 8: {
                short[] s = (short[]) value;
                int length = s.length;
                if (length < 0 || length > s.length || length < 0)
                    throw new IndexOutOfBoundsException("off < 0 || len < 0 || off + len > s.length!");
                byte[] b = new byte[length * 2];
                for (int i = 0; i < length; i++) {
                    int t = i * 2;
                    if (order == ByteOrder.BIG_ENDIAN) {
                        b[t + 0] = (byte) (s[i] >>> 8);
                        b[t + 1] = (byte) s[i];

                    } else {
                        b[t + 0] = (byte) s[i];
                        b[t + 1] = (byte) (s[i] >>> 8);
                    }
                }
                out.write(b, 0, b.length);
                break;
            }
            case 9: {
                int[] in = (int[]) value;
                int length = in.length;
                if (length < 0 || length > in.length || length < 0)
                    throw new IndexOutOfBoundsException("off < 0 || len < 0 || off + len > i.length!");
                byte[] b = new byte[length * 4];
                for (int i = 0; i < length; i++) {
                    int word = in[i];
                    if (order == ByteOrder.BIG_ENDIAN) {
                        b[i * 4 + 0] = (byte) (word >>> 24);
                        b[i * 4 + 1] = (byte) (word >>> 16);
                        b[i * 4 + 2] = (byte) (word >>> 8);
                        b[i * 4 + 3] = (byte) word;

                    } else {
                        b[i * 4 + 0] = (byte) word;
                        b[i * 4 + 1] = (byte) (word >>> 8);
                        b[i * 4 + 2] = (byte) (word >>> 16);
                        b[i * 4 + 3] = (byte) (word >>> 24);
                    }
                }
                out.write(b, 0, b.length);
                break;
            }
            case 10:
                for (int i = 0; i < count; i++) {
                    this.writeInt(((int[][]) value)[i][0]);
                    this.writeInt(((int[][]) value)[i][1]);
                }
                break;
            case 11: {
                float[] fl = (float[]) value;
                int length = fl.length;
                if (length < 0 || length > fl.length || length < 0)
                    throw new IndexOutOfBoundsException("off < 0 || len < 0 || off + len > f.length!");
                byte[] b = new byte[length * 4];
                for (int i = 0; i < length; i++) {
                    // Floats are written as their raw IEEE bit patterns, so NaN payloads and
                    // negative zero are kept.
                    int j = Float.floatToIntBits(fl[i]);
                    if (order == ByteOrder.BIG_ENDIAN) {
                        b[i * 4 + 0] = (byte) (j >>> 24);
                        b[i * 4 + 1] = (byte) (j >>> 16);
                        b[i * 4 + 2] = (byte) (j >>> 8);
                        b[i * 4 + 3] = (byte) j;

                    } else {
                        b[i * 4 + 0] = (byte) j;
                        b[i * 4 + 1] = (byte) (j >>> 8);
                        b[i * 4 + 2] = (byte) (j >>> 16);
                        b[i * 4 + 3] = (byte) (j >>> 24);
                    }
                }
                out.write(b, 0, b.length);
                break;
            }
            case 12: {
                double[] dbl = (double[]) value;
                int length = dbl.length;
                if (length < 0 || length > dbl.length || length < 0)
                    throw new IndexOutOfBoundsException("off < 0 || len < 0 || off + len > d.length!");
                byte[] b = new byte[length * 8];
                for (int i = 0; i < length; i++) {
                    long l = Double.doubleToLongBits(dbl[i]);
                    if (order == ByteOrder.BIG_ENDIAN) {
                        b[i * 8 + 0] = (byte) (l >>> 56);
                        b[i * 8 + 1] = (byte) (l >>> 48);
                        b[i * 8 + 2] = (byte) (l >>> 40);
                        b[i * 8 + 3] = (byte) (l >>> 32);
                        b[i * 8 + 4] = (byte) (l >>> 24);
                        b[i * 8 + 5] = (byte) (l >>> 16);
                        b[i * 8 + 6] = (byte) (l >>> 8);
                        b[i * 8 + 7] = (byte) l;

                    } else {
                        b[i * 8 + 0] = (byte) l;
                        b[i * 8 + 1] = (byte) (l >>> 8);
                        b[i * 8 + 2] = (byte) (l >>> 16);
                        b[i * 8 + 3] = (byte) (l >>> 24);
                        b[i * 8 + 4] = (byte) (l >>> 32);
                        b[i * 8 + 5] = (byte) (l >>> 40);
                        b[i * 8 + 6] = (byte) (l >>> 48);
                        b[i * 8 + 7] = (byte) (l >>> 56);
                    }
                }
                out.write(b, 0, b.length);
                break;
            }
            case 13:
                // Writes a single zero int, whatever the field data holds.
                this.writeInt(0);
                break;
        }
    }

    public final void recordValue(long sample) {
        // An empty current path starts no new group. Otherwise the sample is compared with the
        // path's last value in two parts: the low 32 bits read as a float, and the high part from
        // PackedFloats. If either differs by more than 1e-10, the current path is moved to the
        // Guard's list and a fresh Path3 becomes current.
        if (((Path3) this.engine).segments.size() != 0) {
            long last = ((Path3) this.engine).lastValue(false);
            if (!BlockUtil.approxEquals(Float.intBitsToFloat((int) last), Float.intBitsToFloat((int) sample), 1e-10f) || !BlockUtil.approxEquals(PackedFloats.high(last), PackedFloats.high(sample), 1e-10f)) {
                ListUtil.append(((Guard) this.cache).paths, ((Path3) this.engine));
                engine = new Path3(0);
            }
        }
    }

    @Override
    public final void init(boolean encrypting, CipherParams params) {
        // A RandomizedParams supplies the SecureRandom used for seeds; encrypting without one is
        // rejected, while decrypting needs none.
        if (params instanceof RandomizedParams) {
            this.random = ((RandomizedParams) params).random;
        } else if (encrypting)
            throw new IllegalArgumentException("No random provided where one required.");

        ((AsymmetricCipher) this.engine).init(encrypting, params);
        // The flag is set only after the wrapped engine accepts the params, so a failed init
        // leaves the previous direction in place.
        this.encrypt = encrypting;
    }

    @Override
    public final ElementCursor getParams() {
        return (ElementCursor)this.random;
    }

    @Override
    public final Bookmark getBookmark(String bookmarkName) {
        // A leading "#" is dropped, so "#intro" and "intro" find the same entry; a name with no
        // text, or not in the map, yields null.
        if (StringUtils.startsWith(5, bookmarkName, "#"))
            bookmarkName = bookmarkName.substring(1);

        if (StringUtils.hasText(bookmarkName)) {
            HashMap<String, ?> bookmarks = (HashMap<String, ?>) this.cache;
            if (bookmarks.containsKey(bookmarkName)) {
                return (Bookmark) bookmarks.get(bookmarkName);
            }
        }
        return null;
    }

    @Override
    public final void attach(ElementBase p0) {
    }

    @Override
    public final void writeHtml(ElementBase elem) {
        WriterContext w = ((WriterContext) this.buffer);
        Document2 doc = w.document;
        ShapeNode2 nWriter = new ShapeNode2(doc);
        elem.writeTo(nWriter);
        // The current target is saved before it is swapped, so the html can be inserted into the
        // new node and the old target restored afterwards.
        ShapeNode2 poppedWriter = w.getTarget();
        WriterContext pushed = w;
        pushed.setTarget(nWriter);
        StringBuilder inner = StringBuilders.of("<html>");
        ElementCursor walker = (ElementCursor)this.random;
        // Collects every node under the cursor in random until the end of the textbox element,
        // wrapping them all in a single html string.
        while (!walker.isEndOf("textbox") && walker.nextChild(0, "textbox"))
            HtmlUtil.append(walker.readNode(null, null), inner);

        inner.append("</html>");
        pushed.insertHtml(inner.toString());
        pushed.setTarget(poppedWriter);
    }

    @Override
    public final ElementBase findPart(String namespace) {
        return null;
    }

    @Override
    public final int getInputLimit() {
        // When encrypting, padding takes one marker byte plus two hash-length fields: a 128-byte
        // engine limit and a 20-byte hash leave 128 - 1 - 40 = 87 bytes.
        int baseSize = ((AsymmetricCipher) this.engine).getInputLimit();

        if (this.encrypt) {
            baseSize--;
            baseSize -= ((byte[]) this.buffer).length * 2;
        }
        return baseSize;
    }

    @Override
    public Document2 getDocument() {
        return ((WriterContext) this.buffer).document;
    }

    @Override
    public final int getOutputLimit() {
        // The reverse of getInputLimit: decrypting removes the same 1 + 2 * hash-length bytes from
        // the engine's output, and encrypting adds none.
        int baseSize = ((AsymmetricCipher) this.engine).getOutputLimit();

        if (this.encrypt)
            return baseSize;
        else {
            baseSize--;
            return baseSize - ((byte[]) this.buffer).length * 2;
        }
    }

    @Override
    public final Section findSection(String namespace) {
        return null;
    }

    @Override
    public final boolean isEncrypt() {
        return this.encrypt;
    }

    @Override
    public final void putEntry(String key, Bookmark value) {
        if (StringUtils.hasText(key))
            ((HashMap<String, Bookmark>)this.cache).put(key, value);
    }

    @Override
    public final String normalizeName(String pName) {
        return pName;
    }

    @Override
    public final void setEncrypt(boolean pEncrypt) {
        this.encrypt = pEncrypt;
    }

    // OAEP-style padding around the wrapped cipher; buffer holds the encoding parameter hash
    @Override
    public final byte[] processBlock(int pVal, byte[] pVar) throws CipherDataException {
        // buffer must hold the parameter hash, and its length k also sets the seed size. random
        // must hold a SecureRandom before encrypting.
        boolean pEncrypt = this.encrypt;
        AsymmetricCipher en = (AsymmetricCipher) this.engine;
        byte[] k = (byte[]) this.buffer;
        byte[] vOutput;

        if (pEncrypt) {
            if (pVal > this.getInputLimit())
                throw new DataLengthException("input data too long", 0);

            // The padded block is the engine's input limit: 87 + 1 + 2 * 20 = 128 in the example
            // above.
            int vBlockSize = this.getInputLimit() + 1;
            byte[] vInput0 = new byte[vBlockSize + k.length * 2];
            // Layout before masking: seed area [0,k), hash [k,2k), zero bytes, a 0x01 marker, then
            // the message right-aligned. With 10 message bytes in a 128-byte block, the marker
            // sits at index 117 and the message at 118..127.
            System.arraycopy(pVar, 0, vInput0, vInput0.length - pVal, pVal);
            vInput0[vInput0.length - pVal - 1] = 0x01;
            System.arraycopy(k, 0, vInput0, k.length, k.length);
            byte[] vSeed = new byte[k.length];
            ((SecureRandom) this.random).nextBytes(vSeed);
            // The data part is masked with output derived from a fresh random seed; the seed is
            // then stored in front and masked with output derived from the masked data. This order
            // is what decryption undoes in reverse.
            byte[] vDbMask = this.maskGenerate(vSeed, 0, vSeed.length, vInput0.length - k.length);
            for (int i = k.length; i != vInput0.length; i++)
                vInput0[i] ^= vDbMask[i - k.length];

            System.arraycopy(vSeed, 0, vInput0, 0, k.length);
            byte[] vDbMask2 = this.maskGenerate(vInput0, k.length, vInput0.length - k.length, k.length);
            for (int i = 0; i != k.length; i++)
                vInput0[i] ^= vDbMask2[i];

            return en.processBlock(vInput0.length, vInput0);
        } else {
            byte[] vInput0 = en.processBlock(pVal, pVar);
            int vBlockSize = en.getOutputLimit();
            byte[] vBlock = new byte[vBlockSize];
            boolean vMustBeZero = ((vBlockSize < (2 * k.length + 1)));

            // Engine output shorter than the block is right-aligned, which restores dropped
            // leading zeros. Longer output is truncated and marked invalid.
            if (vInput0.length <= vBlock.length)
                System.arraycopy(vInput0, 0, vBlock, vBlock.length - vInput0.length, vInput0.length);
            else {
                System.arraycopy(vInput0, 0, vBlock, 0, vBlock.length);
                vMustBeZero = true;
            }
            vInput0 = vBlock;
            // Unmasking runs in the reverse order of encryption: first the seed is recovered from
            // the masked data, then the seed unmasks the data.
            byte[] vMask = this.maskGenerate(vInput0, k.length, vInput0.length - k.length, k.length);
            for (int i = 0; i != k.length; i++)
                vInput0[i] ^= vMask[i];

            byte[] vSeedMask = this.maskGenerate(vInput0, 0, k.length, vInput0.length - k.length);
            for (int i = k.length; i != vInput0.length; i++)
                vInput0[i] ^= vSeedMask[i - k.length];

            for (int i = 0; i != k.length; i++)
                if (k[i] != vInput0[k.length + i])
                    vMustBeZero = true;

            int vStart = k.length * 2;
            int endMarker = vInput0.length;
            // Scans every byte from 2k to the end, recording only the first nonzero one; the loop
            // does not stop there.
            for (int i = vStart; i != vInput0.length; i++)
                if ((endMarker == vInput0.length) & (vInput0[i] != 0))
                    endMarker = i;

            // If no nonzero byte was found, endMarker equals the array length; that case and a
            // first nonzero byte other than 0x01 both fail.
            vMustBeZero |= (endMarker > vInput0.length - 1) || (vInput0[endMarker] != 0x01);
            // Every check, from block size and hash mismatch to marker, ends here with one
            // exception, after the working buffer is zeroed.
            if (vMustBeZero) {
                BlockUtil.fill(vInput0, (byte) 0);
                throw new CipherDataException("data wrong", 2);
            }
            // The message is everything after the 0x01 marker; a marker in the last byte gives an
            // empty result.
            vOutput = new byte[vInput0.length - (endMarker + 1)];

            System.arraycopy(vInput0, (endMarker + 1), vOutput, 0, vOutput.length);
            return vOutput;
        }
    }

    @Override
    public final void detachPart(ElementBase pP, String pN) {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final boolean isMissing(String pS) {
        String vUrl = ((WriterContext) this.buffer).document.url;
        // A resource counts as missing exactly when loading it for the document's url returns
        // null.
        return ((DocWriterState) this.engine).loadResource(vUrl, pS, true) == null;
    }

    @Override
    public final byte[] getResource(String pS) {
        String vUrl = ((WriterContext) this.buffer).document.url;
        return ((DocWriterState) this.engine).loadResource(vUrl, pS, true);
    }

    public int readInt() {
        // Returns the current position of the DataSink in cache, not a value read from it.
        return ((DataSink) this.cache).position();
    }

    public void writeLong(long pData) {
        ((DataSink) this.cache).seek(pData);
    }

    public void writeBytes(byte[] pJ_AIn, int pJ_AnInt2, int pAnInt) throws IOException {
        try {
            ((DataSink) this.cache).write(pJ_AIn, pJ_AnInt2, pAnInt);
        } catch (Exception e) {
            // Any failure from the sink is rethrown as an IOException with the original as cause.
            throw new IOException(e);
        }
    }

    public void writeInt(int pEl) {
        // When encrypt is true, the int is byte-reversed before writing through engine's output,
        // so 0x01020304 is written as 0x04030201. Otherwise it goes unchanged to the RawSource in
        // random.
        if (this.encrypt) {
            ((SwappedOutput) this.engine).out.writeInt(ByteSwap.reverseInt(pEl));
        } else
            ((RawSource) this.random).writeInt(pEl);
    }

    public void writeShortLE(int pData) {
        if (this.encrypt) {
            short s = (short) pData;
            // Swaps the two low bytes, so 0x1234 becomes 0x3412; this swap applies only on the
            // encrypt route.
            s = (short) (((s & 0xff00) >> 8) | ((s & 0x00ff) << 8));
            ((SwappedOutput) this.engine).out.writeShort((short) (s & 0xffff));
        } else
            ((RawSource) this.random).writeShort((short) pData);
    }

    public void markDirty() {
        // Marks every path collected in buffer's Guard as closed; a null buffer does nothing.
        if ((Guard) this.buffer != null) {
            for (int i = 0; i < ((Guard) this.buffer).paths.size(); i++)
                ((Path3) ((Guard) this.buffer).paths.get(i)).closed = true;
        }
    }

    public void flushPending() {
        // Moves the current path to the Guard's list only when encrypt is set and the path has
        // segments, then starts a fresh empty path.
        if (!this.encrypt) return;
        if (((Path3) this.engine).segments.size() == 0) return;
        ListUtil.append(((Guard) this.cache).paths, ((Path3) this.engine));
        engine = new Path3(0);
    }

    public void finishPending() {
        if (!this.encrypt) return;
        if (((Path3) this.engine).segments.size() == 0) return;
        ((Path3) this.engine).closed = true;
        flushPending();
    }

    public PaddedCipher(int i) {
    }

}
