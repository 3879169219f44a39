/*
 * Holds column, line-count and scale values with three boolean flags; copy returns a shallow
 * clone.
 */
package document.model;

public final class Spacing implements Cloneable
{
    public int columns;
    public int lineCount;
    public int scale;
    public boolean flagUnderline;
    public boolean flagBold;
    public boolean flagItalic;

    /**
     * Zero means the default 100; any other value must lie in 10 to 500 inclusive, e.g. 5 throws
     * IllegalArgumentException and scale keeps its old value.
     */
    public final void setScale(int value)
    {
        if (value == 0)
            value = 100;
        if (value < 10 || value > 500)
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
        scale = value;
    }

    public final Spacing copy()
    {
        try
        {
            return (Spacing)clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
