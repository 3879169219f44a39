// Stand-in for the Pangle splash ad SDK: only what the app's code calls; shows no ad.
package splash;

import android.widget.FrameLayout;

import callback.CallbackRouter;

import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashAdLoader {
    boolean isAvailable();

    void showAd(ADBaseSplashActivity activity, FrameLayout adContainer, String adPositionId, CallbackRouter adBack);
}
