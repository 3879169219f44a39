package document.model;

import java.util.ArrayList;
import java.util.Iterator;

// A list iterator that can walk forwards or backwards.
public final class ReversibleListIterator implements Iterator
{
    @Override
    public Object next()
    {
        if (position == -1)
            throw new IllegalStateException("An enumeration should be started before accessing current value.");

        return items.get(position);
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext()
    {
        // If no elements then exit now.
        if (items.size() == 0)
            return false;

        // Start at the first or the last element.
        if (position == -1)
        {
            position = reverse ? items.size() - 1 : 0;
            return true;
        }

        // If we are at the end then return false.
        if (position == (reverse ? 0 : items.size() - 1))
            return false;

        // Make a move.
        position = reverse ? position - 1 : position + 1;

        return true;
    }

    public ArrayList items;
    public int position;
    public boolean reverse;
}
