/*
 * Maps binding-variable ids to names for the print library.
 */
package print;

import android.util.SparseArray;

/**
 * The print library's binding-variable names by id; it declares no variables of its own.
 */
public final class DataBindingBrStrings {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        // Id 0 holds the "_all" entry, the only key in the map.
        keys.put(0, "_all");
    }
}
