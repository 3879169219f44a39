/*
 * Fills a SparseArray by int key and wraps it in a SparseValueSet on build(). Static constants
 * supply a shared empty set, a DefaultBridge and a kind-0 DefaultValueFunction.
 */
package app.bridge;

import android.util.SparseArray;

public final class ValueSetBuilder {
    /**
     * DefaultBridge.values() returns this same instance, so every default bridge shares one empty
     * set.
     */
    public static final SparseValueSet empty = withCapacity(0).build();
    public static final DefaultBridge bridge = new DefaultBridge();
    public static final DefaultValueFunction defaultFunction = new DefaultValueFunction(0);
    public final SparseArray array;
    public ValueSetBuilder(SparseArray array) {
        // A null array is swapped for an empty one, so the put methods never write to null.
        this.array = array == null ? new SparseArray() : array;
    }
    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }
    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray(capacity));
    }

    public final void putInt(int idx, int value) {
        this.array.put(idx, value);
    }

    public final void putObject(int idx, Object value) {
        this.array.put(idx, value);
    }

    public final void putString(int idx, String value) {
        this.array.put(idx, value);
    }

    public final void putBoolean(int idx, boolean value) {
        this.array.put(idx, value);
    }

    public final SparseValueSet build() {
        return new SparseValueSet(this.array);
    }
}
