/*
 * Pairs a shared default style entry of type 2 with a table.
 */
package document.model;

import java.util.HashMap;

public final class PropertyStore 
{
    public static final StyleEntry2 DEFAULT_FLAGS = StyleEntry2.newStyleOfType(2);

    public HashMap table;
}
