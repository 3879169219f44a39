/*
 * Pairs a builder's collected values with the plugin values it started from, exposed as a
 * PluginValueSet.
 */
package app.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

/**
 * The values a PluginValueSetBuilder collected, with the plugin values it started from (null when
 * it started from none).
 */
public final class SectionStart implements PluginValueSet {
    /**
     * The values are keyed by integer, and the element type is left raw.
     */
    public final SparseArray values;
    /**
     * Set once in the constructor.
     */
    public final PluginValueSet pluginValues;

    public SectionStart(SparseArray values, PluginValueSet pluginValues) {
        this.values = values;
        this.pluginValues = pluginValues;
    }
}
