// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void render();
}
