// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package ads.interaction;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialAdWrapper {
    public KsInterstitialAd interstitialAd;
    public boolean muted = true;

    public boolean isMuted() {
        return muted;
    }
}
