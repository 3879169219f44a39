/*
 * Immutable pair of int bounds compared by value; length is end minus start, which is negative
 * when end precedes start.
 */
package document.model;

public final class IntRange
{
    public static final IntRange EMPTY = new IntRange(0, 0);
    public final int start;
    public final int end;

    public IntRange(int start, int end)
    {
        this.end = end;
        this.start = start;
    }

    public final int length()
    {
        return this.end - this.start;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof IntRange))
        {
            return false;
        }
        IntRange r = (IntRange)o;
        return (r.start == this.start) && (r.end == this.end);
    }

    @Override
    public final int hashCode()
    {
        // Start is multiplied by 397 and XORed with end, so ranges that are equal hash equally, as
        // equals requires.
        return (this.start * 397 ^ this.end);
    }
}
