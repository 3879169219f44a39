/*
 * Forwards each event unchanged to one AdService, made along with the single shared proxy. Callers
 * depend only on IEventStat and never touch the ad service.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

import adservice.AdService;

/**
 * The app's door to the event (ad) service: screens report their events here, and the service
 * shows the ads that go with them.
 */
public class EventStatProxy implements IEventStat {

    private static EventStatProxy sInstance;

    /**
     * Made once per proxy; since the proxy is a singleton made when first asked for, the whole app
     * shares one service.
     */
    private final IEventStat mEventStat = new AdService();

    public static synchronized EventStatProxy getInstance() {
        if (sInstance == null) {
            sInstance = new EventStatProxy();
        }
        return sInstance;
    }

    @Override
    public void statEvent1(Activity activity, ViewGroup container) {
        mEventStat.statEvent1(activity, container);
    }

    @Override
    public void statEvent4(Activity activity, IStatEventCallback callback) {
        mEventStat.statEvent4(activity, callback);
    }

    @Override
    public void statEvent5(Activity activity, ViewGroup container) {
        mEventStat.statEvent5(activity, container);
    }
}
