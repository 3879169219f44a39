/*
 * Packs a point into a long, reading x back as the float bits of the low 32 bits, and turns an
 * alignment anchor into an offset within the width held in a packed coordinate.
 */
package document.model;

import app.io.PackedLong;

public abstract class LayoutAlignment extends PositionAnchor {

    @Override
    public final long encodePoint(float x, float y) {
        return PackedLong.pack(y,x);
    }

    @Override
    public final float decodeX(long coord) {
        return Float.intBitsToFloat((int)coord);
    }

    @Override
    public final float decodeY(long coord) {
        return PackedLong.unpackY(coord);
    }

    @Override
    public final float adjustCoordinate(int anchor, int pos, float scale, long coord) {
        // Anchor 0 centres, 1 aligns to the start and 2 to the end: width 100 and scale 40 give
        // 30, 0 and 60; any other anchor throws.
        switch (anchor)
        {

        case 0:
            return (Float.intBitsToFloat((int) coord) - scale) / 2.0f;

        case 1:
            return 0.0f;

        case 2:
            return Float.intBitsToFloat((int) coord) - scale;
        }
        throw new IllegalStateException(
                "Unexpected node alignment.");
    }

    @Override
    public final void applyToPath(Scale s, float distance, Anchor appendable) {
        final float width = s.get(16);
        appendable.add(distance, width);
    }

    @Override
    public final void applyEncoded(Scale s, long next, Anchor appendable) {
        final float value = Float.intBitsToFloat((int)next);
        appendable.add(value, s.get(61));
    }
}
