// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package adapter;

import android.util.SparseArray;

import java.util.function.Function;

public class InterstitialLoader {
    public InterstitialAd interstitialAd;
    public Function<SparseArray<Object>, Object> callback;

    public static class InterstitialAd {
        public Function<SparseArray<Object>, Object> callback;
    }

    /**
     * Wraps the received interstitial once, so its events reach the loader's callback.
     */
    public void prepare() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd();
            interstitialAd.callback = callback;
        }
    }
}
