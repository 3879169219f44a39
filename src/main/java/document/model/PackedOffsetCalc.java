/*
 * Packs the third and first arguments, ignoring the second and fourth.
 */
package document.model;

import app.io.ArrayUtils;

public final class PackedOffsetCalc extends LayoutAlignment
{
    @Override
    public final long encodeAdjusted(final float n, final float n2, final float n3, final long n4)
    {
        return ArrayUtils.pack(n3, n);
    }
}
