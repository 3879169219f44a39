// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package com.bykv.vk.openvk.api.proto;

/**
 * Typed values by integer key.
 */
public interface ValueSet {
}
