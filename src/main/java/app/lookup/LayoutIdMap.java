package app.lookup;

import java.util.HashMap;

/**
 * Binding layout lookup, empty.
 */
public abstract class LayoutIdMap {

    /**
     * Capacity 0 and no entries, so every lookup returns null.
     */
    public static final HashMap entries = new HashMap(0);
}
