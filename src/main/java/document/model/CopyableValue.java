package document.model;

/**
 * Copyable value with clone-based copy and a stored hash code.
 */
public final class CopyableValue
    implements Copyable, Cloneable
{
    /** Value returned by hashCode() */
    public int hashValue;

    /** Always false for this value */
    @Override
    public final boolean isComplex()
    {
        return false;
    }

    /** Copy this value through clone() */
    @Override
    public final Copyable copy()
    {
        try
        {
            // The class implements Cloneable, so clone() does not throw here. The copy is shallow
            // and keeps hashValue.
            return (Copyable) this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Return the stored hash value */
    @Override
    public final int hashCode()
    {
        return this.hashValue;
    }
}
