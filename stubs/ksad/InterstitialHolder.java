// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package ksad;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Holds a loaded reward video; none is ever loaded here.
 */
public class InterstitialHolder {
    public KsRewardVideoAd rewardVideoAd;
}
