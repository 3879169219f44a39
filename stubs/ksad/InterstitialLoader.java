// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package ksad;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
