/*
 * Value wrapper around a DataHolder whose copy clones the wrapper, then replaces the holder with
 * its own copy so the two do not share data.
 */
package document.model;

public final class CloneableWrapper extends AbstractValue implements Cloneable
{
    public DataHolder data;

    public CloneableWrapper() { this(new DataHolder()); }
    public CloneableWrapper(DataHolder tries) { data = tries; }

    @Override public final AbstractValue copy()
    {
        try
        {
            final CloneableWrapper c = (CloneableWrapper) clone();
            // A null holder stays null in the copy.
            if (data != null)
                c.data = data.copy();

            return c;
        }
        catch (CloneNotSupportedException ex)
        { throw new IllegalStateException(ex); }
    }
}
