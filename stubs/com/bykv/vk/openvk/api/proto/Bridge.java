// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> resultType);

    ValueSet values();
}
