// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package com.bykv.vk.openvk.api.proto;

/**
 * Values handed to a plugin; the set of a plugin call.
 */
public interface PluginValueSet extends ValueSet {
}
