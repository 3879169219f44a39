package app.lookup;

import android.util.SparseArray;

/**
 * Binding variable id to name lookup.
 */
public abstract class BrIdMap {

    /**
     * Holds a single entry, with key 0.
     */
    public static final SparseArray names = new SparseArray(1);

    static {
        names.put(0, "_all");
    }
}
