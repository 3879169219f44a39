// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package ads.interaction;

import android.app.Activity;

public interface InterstitialLauncher {
    void launch(Activity activity);
}
