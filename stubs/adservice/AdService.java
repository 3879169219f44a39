// Stand-in for the ad SDK service behind EventStatProxy (not rebuilt): shows no ad; a rewarded ad counts as finished at once.
package adservice;

import android.app.Activity;
import android.view.ViewGroup;

import stark.common.basic.event.IEventStat;

public final class AdService implements IEventStat {

    @Override
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    @Override
    public void statEvent4(Activity activity, IStatEventCallback callback) {
        if (callback != null) {
            callback.onStatOKCb();
        }
    }

    @Override
    public void statEvent5(Activity activity, ViewGroup container) {
    }

    /**
     * Whether ads can be shown: never, as there is no ad service.
     */
    public static boolean isAvailable() {
        return false;
    }
}
