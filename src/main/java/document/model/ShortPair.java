/*
 * Record of two ints written as 16-bit shorts, start first; the casts keep only the low 16 bits of
 * each value.
 */
package document.model;

import app.io.RawSource;

public final class ShortPair implements RecordValue {

    public int endValue;
    public int startValue;

    @Override
    public final void writeTo(RawSource out) {
        out.writeShort((short) this.startValue);
        out.writeShort((short) this.endValue);
    }
}
