/*
 * Wraps a builder's SparseArray as a ValueSet.
 */
package app.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * A value set over the values a ValueSetBuilder collected, by integer key.
 */
public final class SparseValueSet implements ValueSet {
    /**
     * The builder's array is held as given, not copied.
     */
    public final SparseArray values;

    public SparseValueSet(SparseArray values) {
        this.values = values;
    }
}
