// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(Object listener);
}
