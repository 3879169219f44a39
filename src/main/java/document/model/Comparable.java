/*
 * Base for copyable values that are equal when they share a class and rank() matches; flagged
 * plays no part in equals.
 */
package document.model;

import app.io.ArrayUtils;

public abstract class Comparable
{
    public boolean flagged;

    public abstract int rank();

    public abstract Comparable copy();

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!ArrayUtils.isSameClass(this, obj))
            return false;
        return ((Comparable)obj).rank() == rank();
    }
}
