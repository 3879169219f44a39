// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
