/*
 * Prefix, suffix and count record with a revision that starts at 1; copy returns a shallow clone.
 */
package document.model;

public final class NamedValue2 implements Cloneable
{
    public String prefix;
    public String suffix;
    public int count;

    public int revision;

    public NamedValue2()
    {
        revision = 1;
        prefix = "";
        suffix = "";
        count = 0;
    }

    public String getSuffix()
    {
        // A null suffix is replaced by an empty string and stored, so later reads see it too.
        if (suffix == null)
            suffix = "";

        return suffix;
    }

    public NamedValue2 copy()
    {
        try { return (NamedValue2) clone(); }
        catch (CloneNotSupportedException ex) { throw new IllegalStateException(ex); }
    }
}
