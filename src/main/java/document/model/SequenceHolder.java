/*
 * Holds a single list of items with no further logic.
 */
package document.model;

import java.util.ArrayList;

public final class SequenceHolder
{
    public ArrayList items;
}
