// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    void setAdInteractionListener(Object listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
