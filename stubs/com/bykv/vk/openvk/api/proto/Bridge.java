// Stand-in for a missing part of the document engine: only what its callers use.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    default Object call(int a0, ValueSet a1, Class a2) {
        return null;
    }

    ValueSet values();
}
