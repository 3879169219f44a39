/*
 * Mutable builder that collects int-keyed values in a SparseArray. On build() it wraps that array,
 * together with an optional PluginValueSet, in a SectionStart.
 */
package app.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public final class PluginValueSetBuilder {

    public static final DefaultValueFunction defaultFunction = new DefaultValueFunction(1);
    /**
     * Built from an empty zero-capacity array with no PluginValueSet and shared as a constant.
     */
    public static final SectionStart empty = new PluginValueSetBuilder(new SparseArray<>(0)).build();
    public final SparseArray array;
    public PluginValueSet pluginValues;

    public PluginValueSetBuilder(SparseArray array) {
        // Only this constructor replaces a null array with a fresh one. The two-argument form
        // stores its array as given.
        this.array = array == null ? new SparseArray() : array;
    }

    public PluginValueSetBuilder(SparseArray array, PluginValueSet pluginValues) {
        this.array = array;
        this.pluginValues = pluginValues;
    }
    public static final PluginValueSetBuilder create() {
        return new PluginValueSetBuilder(new SparseArray());
    }

    public static final PluginValueSetBuilder withValues(PluginValueSet pluginValueSet) {
        return new PluginValueSetBuilder(new SparseArray(), pluginValueSet);
    }

    public final void putObject(int idx, Object value) {
        this.array.put(idx, value);
    }

    public final void putString(int idx, String value) {
        this.array.put(idx, value);
    }
    /**
     * Unlike the other put methods, the value comes before the index here.
     */
    public final void putFloat(float value, int idx) {
        this.array.put(idx, value);
    }

    public final void putInt(int idx, int value) {
        this.array.put(idx, value);
    }

    public final void putBoolean(int idx, boolean value) {
        this.array.put(idx, value);
    }

    public final SectionStart build() {
        return new SectionStart(this.array, this.pluginValues);
    }
}
