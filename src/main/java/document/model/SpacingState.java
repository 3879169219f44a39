package document.model;

import app.io.Doubles;

public final class SpacingState
{
    public int depth = 0;
    public boolean enabled;
    public boolean trimmed;
    public boolean strict;
    public int width;
    public int index;
    public boolean lineHeight;
    public boolean rotated;
    public boolean primary;
    public boolean secondary;
    public int mode;
    public boolean extended;
    public int amount;
    public int id;
    public boolean vertical;
    public boolean verticalCompress;
    public boolean combine;
    public Object brackets;

    /**
     * Combines the fields with multiplier 397 and XOR; enabled is the seed, so the field order
     * matters.
     */
    @Override public final int hashCode()
    {
        int hash = enabled ? 1 : 0;
        int[] table = Doubles.table;

        hash = hash * 397 ^ (trimmed ? 1 : 0);
        hash = hash * 397 ^ depth;
        hash = hash * 397 ^ (strict ? 1 : 0);
        hash = hash * 397 ^ width;

        return hash;
    }
}
