// Stand-in for a missing part of the document engine: only what its callers use.
package com.bykv.vk.openvk.api.proto;

public class ValueSet {
}
