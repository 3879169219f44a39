/*
 * Copies a list of level formats deeply.
 */
package document.model;

import java.util.ArrayList;

public final class LevelList implements Cloneable
{
    public ArrayList elements;

    public LevelList deepCopy()
    {
        try
        {
            // clone copies fields shallowly, so elements is replaced by a new list of each entry's
            // copy; a null list stays null, and every entry must be a LevelFormat.
            LevelList result = (LevelList) clone();
            if (elements != null)
            {
                result.elements = new ArrayList<>();

                for (int i = 0; i < elements.size(); i++)
                    result.elements.add(((LevelFormat) elements.get(i)).copy());
            }

            return result;
        } catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
