/*
 * Maps a stroke style index to a stream setting: indexes 0 to 4 go straight to setStyle, and 5 to
 * 10 each pass one of six static dash arrays to setDashPattern. Equality, hashing and copy all
 * depend on the index alone.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.Stream;

public final class DashStroke extends Points
{
    /**
     * DASH is 4, 3 and LONGDASH is 8, 3; DOT is 1, 3 alone, and the dash-dot forms append one or
     * two 1, 3 pairs after a leading 4, 3 or 8, 3 pair.
     */
    public static final float[] DASHDOT;
    public static final float[] DASH;
    public static final float[] DOT;
    public static final float[] DASHDOTDOT;
    public static final float[] LONGDASHDOT;
    public static final float[] LONGDASH;
    /**
     * Starts at 0; any value outside 0 to 10 makes applyTo throw IllegalArgumentException.
     */
    public int styleIndex;
    
    public DashStroke() {
        this.styleIndex = 0;
    }
    
    @Override
    public final int getKind() {
        return 1;
    }
    
    @Override
    public final void applyTo(final Stream stream) {
        // Indexes 5 through 10 select DOT, DASH, LONGDASH, DASHDOT, LONGDASHDOT and DASHDOTDOT, in
        // that order.
        switch (this.styleIndex) {
            default: {
                throw new IllegalArgumentException();
            }
            case 0: {
                stream.setStyle(0);
                return;
            }
            case 1: {
                stream.setStyle(1);
                return;
            }
            case 2: {
                stream.setStyle(2);
                return;
            }
            case 3: {
                stream.setStyle(3);
                return;
            }
            case 4: {
                stream.setStyle(4);
                return;
            }
            case 5: {
                stream.setDashPattern(DashStroke.DOT);
                return;
            }
            case 6: {
                stream.setDashPattern(DashStroke.DASH);
                return;
            }
            case 7: {
                stream.setDashPattern(DashStroke.LONGDASH);
                return;
            }
            case 8: {
                stream.setDashPattern(DashStroke.DASHDOT);
                return;
            }
            case 9: {
                stream.setDashPattern(DashStroke.LONGDASHDOT);
                return;
            }
            case 10: {
                stream.setDashPattern(DashStroke.DASHDOTDOT);
                return;
            }
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The cast happens only after ArrayUtils.sameClass succeeds, and the two objects are then
        // compared by styleIndex.
        return o == this || (ArrayUtils.sameClass(this, o) && ((DashStroke)o).styleIndex == this.styleIndex);
    }
    
    @Override
    public final int hashCode() {
        // Equal indexes give equal hashes; for example, index 2 hashes to 3 and index 3 hashes to
        // 2.
        return this.styleIndex ^ 0x1;
    }
    
    @Override
    public final Points copy() {
        final DashStroke dashStroke = new DashStroke();
        dashStroke.styleIndex = this.styleIndex;
        return dashStroke;
    }
    
    static {
        DASHDOT = new float[] { 4.0f, 3.0f, 1.0f, 3.0f };
        DASH = new float[] { 4.0f, 3.0f };
        DOT = new float[] { 1.0f, 3.0f };
        DASHDOTDOT = new float[] { 8.0f, 3.0f, 1.0f, 3.0f, 1.0f, 3.0f };
        LONGDASHDOT = new float[] { 8.0f, 3.0f, 1.0f, 3.0f };
        LONGDASH = new float[] { 8.0f, 3.0f };
    }
}
