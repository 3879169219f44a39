// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package app.runtime;

import android.app.Activity;
import android.content.Context;

/**
 * An interstitial slot. Loading finds no ad, so there is never one to show.
 */
public class InterstitialHolder {
    public Ad ad;

    public interface Ad {
        void show(Activity activity);
    }

    public void load(Context context) {
        ad = null;
    }
}
